// Stand-in for the service channel SDK's listener types (com.yy.platform.baseservice.IChannelListener),
// which can't be had here. The signatures are those the app's implementations (app/service/impl/
// ServiceImpl.kt) override.
package com.yy.platform.baseservice;

import java.util.Map;

public interface IChannelListener {

    interface ITokenProvider {
        byte[] getToken(long uid);
    }

    interface IChannelStatusNotify {
        void onStatus(int status);
    }

    interface IServiceUnicastNotify {
        void onUnicast(long uid, String serverName, String funcName, String bizId, byte[] message);
    }

    interface IServiceBroadcastNotify {
        void onBroadCast(long uid, long subSid, long sequence, String serverName, String funcName, String bizId, byte[] message);
    }

    interface IServiceStrGroupBroadcastNotify {
        void onBroadCastFromStrGroup(long uid, String groupStr, String serverName, String funcName, String bizId, byte[] message);
    }

    interface IReportPktApi {
        void reportPktError(int err, String name, String uri);
    }

    interface IForceUnBindNotify {
        void onForceOut(long uid, int code, String errorMsg);
    }

    interface ITokenVerifyNotify {
        void onVerifyResult(long topUid, int subUid);
    }

    interface IBindVerifyErrNotify {
        void onBindVerifyError(long uid, int errorCode, String errorInfo);
    }

    interface IServiceWellatoMetricsStatisApi {
        void reportStatisticContentTemporary(String ekey, Map<String, Integer> counts, Map<String, Long> values, Map<String, String> strs);

        void reportCount(int appId, String uri, String countName, long count);

        void reportReturnCode(int appId, String uri, long value, String code);

        void reportCount(int appId, String uri, String countName, long count, int times);
    }
}
