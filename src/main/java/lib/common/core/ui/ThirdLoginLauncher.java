/*
 * Handles a third-party login answer that asks for phone binding. It reads a bind-page url from
 * the answer's JSON data and fails at once when there is none. Otherwise it listens on the Event
 * bus and opens DialogActivity with the url. A bind result, code 10 with a BindPhoneBean, becomes
 * a ThirdInfo with only uid, credit and channel filled in. Any other inform fails with the
 * original answer's code and message.
 */
package lib.common.core.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.platform.loginlite.AuthCore;
import com.yy.platform.loginlite.DialogActivity;
import com.yy.platform.loginlite.Event;
import com.yy.platform.loginlite.IThirdLoginCallback;
import com.yy.platform.loginlite.ThirdInfo;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.utils.CodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A third-party login the server wants bound to a phone: its bind page (the url in the answer's data) opens in
 * the verification page, whose lgnBindMobileSuccess hands back uid and credit; otherwise the login fails.
 */
public final class ThirdLoginLauncher {
    private ThirdLoginLauncher() {
    }

    public static void toThirdLoginBindActivity(AuthCore core, Context context, final int reqId, String demoAppId,
                                                final String channel, final ThirdloginRsp rsp, final IThirdLoginCallback callback) {
        // Worked out once from the answer's rescode, so both failure paths below report the same
        // code.
        final int resCode = CodeUtils.parseCode(rsp.getRescode(), AuthCore.parseIntErrorCode);
        String url = "";
        // Data that is not a JSON object, or one without a url, leaves url empty and ends in the
        // immediate failure.
        try {
            url = new JSONObject(rsp.getData()).optString("url");
        } catch (JSONException e) {
            // no bind page in the answer
        }
        if (TextUtils.isEmpty(url)) {
            callback.onFail(reqId, 4, resCode, rsp.getMessage());
            return;
        }
        Event.getInstance().add(new Event.Listener() {
            @Override
            public void onInform(Event.Inform<?> inform) {
                if (inform.code == 10 && inform.data instanceof Event.BindPhoneBean) {
                    Event.BindPhoneBean bean = (Event.BindPhoneBean) inform.data;
                    ThirdInfo info = new ThirdInfo();
                    // bean.uid must be a decimal number. Otherwise parseLong throws inside the
                    // listener and no callback runs.
                    info.mUid = Long.parseLong(bean.uid);
                    info.mCredit = bean.credit;
                    info.mChannel = channel;
                    callback.onSuccess(reqId, info);
                } else {
                    callback.onFail(reqId, 4, resCode, rsp.getMessage());
                }
            }
        });
        Intent intent = new Intent(context, DialogActivity.class);
        // The verification page receives the bind page under the "url" extra, unlike the
        // "function" extra that NextVerifyFlow uses.
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
