/*
 * Runs a second verification and then repeats a login or SMS request. Each public method pairs a
 * Retry, which calls the matching AuthCore method again with the dynamic code, with a fail action.
 * The fail action reports the earlier answer's error code and description to the caller's
 * callback. verify chooses between them. Without verification data it fails at once. Otherwise it
 * registers a listener on the shared Event bus, then starts DialogActivity with the data, and the
 * listener picks retry or fail from each inform it receives.
 */
package lib.common.core.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.platform.loginlite.AuthCore;
import com.yy.platform.loginlite.DialogActivity;
import com.yy.platform.loginlite.Event;
import com.yy.platform.loginlite.IGetSmsCallback;
import com.yy.platform.loginlite.IPasswordLoginCallback;
import com.yy.platform.loginlite.ISmsLoginCallback;
import com.yy.platform.loginlite.NextVerify;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginRsp;

/**
 * The core's own second-verification step: when the server sends verification data, the
 * verification page (DialogActivity) runs it and the call is repeated with the code it yields;
 * without such data, or when the page closes without a code, the call fails with the server's code.
 */
public final class NextVerifyFlow {
    private NextVerifyFlow() {
    }

    /**
     * Repeats the original request. dynCode is the code taken from the verification page's inform.
     */
    private interface Retry {
        void run(String dynCode);
    }

    private static void verify(Context context, NextVerify nextVerify, final Retry retry, final Runnable fail) {
        // A null NextVerify or an empty mDynVer means there is nothing to verify, so the failure
        // is reported straight away and no page opens.
        if (nextVerify == null || TextUtils.isEmpty(nextVerify.mDynVer)) {
            fail.run();
            return;
        }
        // Added before the page is started, so a listener is already waiting when the page posts
        // its result.
        Event.getInstance().add(new Event.Listener() {
            @Override
            public void onInform(Event.Inform<?> inform) {
                // Only code 0 carrying a VerifyBean leads to the retry. Any other code or payload
                // reports the earlier failure.
                if (inform.code == 0 && inform.data instanceof Event.VerifyBean) {
                    retry.run(((Event.VerifyBean) inform.data).dynCode);
                } else {
                    fail.run();
                }
            }
        });
        Intent intent = new Intent(context, DialogActivity.class);
        // The page receives the verification data under the "function" extra.
        intent.putExtra("function", nextVerify.mDynVer);
        // NEW_TASK lets context be a non-activity context such as the application's, which cannot
        // start an activity without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void smsLogin(final AuthCore core, Context context, final int reqId, final SmsLoginRsp rsp, NextVerify nextVerify,
                                final String phone, final String smsCode, final ISmsLoginCallback callback) {
        verify(context, nextVerify, new Retry() {
            @Override
            public void run(String dynCode) {
                core.smsLogin(phone, smsCode, dynCode, callback);
            }
        }, new Runnable() {
            @Override
            public void run() {
                // The code and description come from the first answer rsp, not from the
                // verification, and 4 is passed as the second argument.
                callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
            }
        });
    }

    public static void passwordLogin(final AuthCore core, Context context, final int reqId, final PwdLoginRsp rsp, NextVerify nextVerify,
                                     final String account, final String password, final IPasswordLoginCallback callback) {
        verify(context, nextVerify, new Retry() {
            @Override
            public void run(String dynCode) {
                core.passwordLogin(account, password, dynCode, callback);
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
            }
        });
    }

    public static void getSms(final AuthCore core, Context context, final int reqId, NextVerify nextVerify, final SendSmsRsp rsp,
                              final String phone, final String smsType, final String codeLength, final IGetSmsCallback callback) {
        verify(context, nextVerify, new Retry() {
            @Override
            public void run(String dynCode) {
                // The SMS request is repeated with the same phone, type and code length, adding
                // only the dynamic code.
                core.getSms(phone, smsType, codeLength, dynCode, callback);
            }
        }, new Runnable() {
            @Override
            public void run() {
                callback.onFail(reqId, 4, rsp.getErrcodeValue(), rsp.getDescription());
            }
        });
    }
}
