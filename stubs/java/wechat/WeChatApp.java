// Stand-in for the WeChat app, which the WeChat SDK hands a request over to and which isn't on
// this machine. It is the IWXAPI a login talks through (set WeChatLogin.apiFactory to
// WeChatApp::api): it takes the SendAuth request and answers it as WeChat would, by starting the
// app's <package>.wxapi.WXEntryActivity with the response, either an authorisation code issued by
// the third-party token issuer (signin.ThirdPartyTokens) or a cancel. It also takes a PayReq, and
// never completes a payment: the pay is answered cancelled or failed, by starting the app's
// <package>.wxapi.WXPayEntryActivity with the PayResp.
package wechat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.SendReqCallback;
import com.tencent.mm.opensdk.utils.ILog;

import signin.ThirdPartyTokens;

public final class WeChatApp implements IWXAPI {
    public static final String CHANNEL = "wechat";
    private static final String EXTRA_RESP = "wechat_app_resp";

    private static Context sContext;
    private static SendAuth.Req sPending;
    private static PayReq sPendingPay;

    private final Context context;

    private WeChatApp(Context context) {
        this.context = context;
    }

    /** The IWXAPI of the stand-in app, for context's app. */
    public static IWXAPI api(Context context, String appId) {
        return new WeChatApp(context);
    }

    /** The auth request waiting for an answer, or null. */
    public static synchronized SendAuth.Req pendingRequest() {
        return sPending;
    }

    /** The user agrees: a code for openId goes back to the app. Returns the intent started. */
    public static Intent answer(String openId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = ThirdPartyTokens.issue(CHANNEL, openId);
        return reply(resp);
    }

    /** The user backs out: a cancel goes back to the app. Returns the intent started. */
    public static Intent cancel() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.errStr = "cancelled";
        return reply(resp);
    }

    /** The pay request waiting for an answer, or null. */
    public static synchronized PayReq pendingPayRequest() {
        return sPendingPay;
    }

    /** The user backs out of the pay: ERR_USER_CANCEL goes back to the app. Returns the intent started. */
    public static Intent cancelPay() {
        return replyPay(BaseResp.ErrCode.ERR_USER_CANCEL, "cancelled");
    }

    /** The pay fails (ERR_COMM, with errStr): no money moves. Returns the intent started. */
    public static Intent failPay(String errStr) {
        return replyPay(BaseResp.ErrCode.ERR_COMM, errStr);
    }

    private static synchronized Intent replyPay(int errCode, String errStr) {
        if (sPendingPay == null || sContext == null) {
            throw new IllegalStateException("no WeChat pay request to answer");
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        resp.prepayId = sPendingPay.prepayId;
        resp.extData = sPendingPay.extData;
        resp.transaction = sPendingPay.transaction;
        sPendingPay = null;
        return deliver(resp, ".wxapi.WXPayEntryActivity");
    }

    private static synchronized Intent reply(SendAuth.Resp resp) {
        if (sPending == null || sContext == null) {
            throw new IllegalStateException("no WeChat request to answer");
        }
        resp.state = sPending.state;
        resp.transaction = sPending.transaction;
        sPending = null;
        return deliver(resp, ".wxapi.WXEntryActivity");
    }

    private static Intent deliver(BaseResp resp, String activity) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String pkg = sContext.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + activity));
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_RESP, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
        return intent;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean registerApp(String appId, long flags) {
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.getBooleanExtra(EXTRA_RESP, false) || intent.getExtras() == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_PAY_BY_WX) {
            handler.onResp(new PayResp(extras));
        } else {
            handler.onResp(new SendAuth.Resp(extras));
        }
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return com.tencent.mm.opensdk.constants.Build.SDK_INT;
    }

    @Override
    public boolean openWXApp() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!(req instanceof SendAuth.Req) && !(req instanceof PayReq)) {
            return false;
        }
        if (req instanceof PayReq && !req.checkArgs()) {
            return false;
        }
        synchronized (WeChatApp.class) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (req instanceof PayReq) {
                sPendingPay = (PayReq) req;
            } else {
                sPending = (SendAuth.Req) req;
            }
        }
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req, SendReqCallback callback) {
        return sendReq(req);
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return false;
    }

    @Override
    public void detach() {
    }

    @Override
    public void setLogImpl(ILog log) {
    }
}
