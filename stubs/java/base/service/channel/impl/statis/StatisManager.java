// Stand-in for the service channel SDK's statistics hub (base.service.channel.impl.statis.StatisManager),
// which can't be had here: it keeps the bound uid and hands each statistics record, entry by entry,
// to the metrics api the app set on the channel (nothing is kept before one is set).
package base.service.channel.impl.statis;

import base.service.channel.impl.message.StatisData;
import com.yy.platform.baseservice.IChannelListener.IServiceWellatoMetricsStatisApi;

public final class StatisManager {
    private static final StatisManager INSTANCE = new StatisManager();

    private volatile long mUid;
    private volatile IServiceWellatoMetricsStatisApi mApi;

    private StatisManager() {
    }

    public static StatisManager getInstance() {
        return INSTANCE;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }

    public void setWellatoMetricsApi(IServiceWellatoMetricsStatisApi api) {
        mApi = api;
    }

    public void report(StatisData data) {
        IServiceWellatoMetricsStatisApi api = mApi;
        if (api == null || data == null || data.entries == null) {
            return;
        }
        for (StatisData.StatisEntry e : data.entries) {
            if (e != null) {
                api.reportStatisticContentTemporary(data.name, e.intValues, e.longValues, e.stringValues);
            }
        }
    }
}
