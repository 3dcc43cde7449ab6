/*
 * Maps account operations onto the inherited authCore: password login, registration, password
 * change, phone binding, and requesting or verifying email codes. Each call wraps its SDK callback
 * in an object that turns nullable SDK values (uid, new-user flag, message) into the non-null
 * values the athena callbacks take. Password login shares one callback that sends success to
 * onAccountLoggedIn, extra-verification steps to the listener, and failures to onAuthFailed. The
 * shorter overloads pass an empty dynCode to the full ones. When authCore is null, the
 * Int-returning methods return -1 and no callback ever fires.
 */
package app.auth2

import app.support.util.StatsReporter
import com.yy.platform.loginlite.IAuthInfoCallBack
import com.yy.platform.loginlite.IBaseCallBack
import com.yy.platform.loginlite.IPasswordLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.YYInfo
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthWithVerifyListener
import tv.athena.auth.api.IUserInfoCallBack
import tv.athena.klog.api.KLog

internal abstract class AccountAuthBase : AbsAuth() {

    /**
     * Every password login uses this one instance, and none of its methods read reqId, so
     * overlapping login requests cannot be told apart here.
     */
    private val passwordCallback = object : IPasswordLoginCallback {
        override fun onSuccess(reqId: Int, yyInfo: YYInfo?) {
            // A null yyInfo still counts as success, with uid 0 and isNewUser false, rather than
            // being turned into a failure.
            val userid = yyInfo?.mUid ?: 0L
            val isNewUser = yyInfo?.mIsNewUser ?: false
            val account = tv.athena.auth.api.Account.Builder()
                .setUserId(userid)
                .setNewUser(isNewUser)
                .build()
            onAccountLoggedIn(account, false)
        }

        override fun onNext(reqId: Int, code: Int, ext: String?, next: NextVerify?) {
            // Listeners that implement IAuthWithVerifyListener get the next step, with null
            // dynamic-verify data and null ext turned into empty strings. Other listeners see the
            // login as failed.
            if (listener is IAuthWithVerifyListener) {
                (listener as IAuthWithVerifyListener).onLoginNextVerify(
                    tv.athena.auth.api.NextVerify(code, next?.mDynVer ?: "", ext ?: "")
                )
            } else {
                // This goes straight to the listener, not through onAuthFailed as onFail does,
                // with fixed code 900007 and ext as the message.
                listener?.onLoginFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        900007,
                        ext ?: ""
                    )
                )
            }
        }

        override fun onFail(reqId: Int, type: Int, code: Int, msg: String?) {
            // The SDK's integer type is mapped through AuthFailResult.convertType, and a null
            // message becomes an empty string.
            onAuthFailed(
                AuthFailResult(
                    AuthFailResult.convertType(type),
                    code,
                    msg?: ""
                )
            )
        }
    }

    override fun loginWithPassword(account: String, password: String): Int {
        return loginWithPassword(account, password, "")
    }

    override fun loginWithPassword(account: String, password: String, dynCode: String): Int {
        // The outcome arrives later through passwordCallback. The Int returned is authCore's own
        // result, or -1 when authCore is null.
        return authCore?.passwordLogin(account, password, dynCode, passwordCallback)
            ?: -1
    }

    override fun registerByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        authInfoCallback: IUserInfoCallBack
    ) {
        registerByVerifyCode(account, verifyCode, password, "", authInfoCallback)
    }

    override fun registerByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        dynCode: String,
        authInfoCallback: IUserInfoCallBack
    ) {
        // When authCore is null nothing is sent and authInfoCallback is never called, since this
        // method returns no status.
        authCore?.registerByVerifyCode(account, verifyCode, password, dynCode,
            object : IAuthInfoCallBack {
                override fun onSuccess(reqId: Int, yyInfo: YYInfo?) {
                    val userid = yyInfo?.mUid ?: 0L
                    val isNewUser = yyInfo?.mIsNewUser ?: false
                    authInfoCallback.onSuccess(reqId, userid, isNewUser)
                }

                override fun onFail(reqId: Int, type: Int, code: Int, msg: String?) {
                    authInfoCallback.onFail(reqId, type, code, msg?: "")
                }
            })

    }

    override fun modifyPwdByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        modifyPwdCallback: IAuthCallBack
    ): Int {
        return modifyPwdByVerifyCode(account, verifyCode, password, "", modifyPwdCallback)
    }

    override fun modifyPwdByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        dynCode: String,
        modifyPwdCallback: IAuthCallBack
    ): Int {
        // An OTP is fetched only while a user is logged in. Otherwise an empty OTP is sent, for
        // example when resetting a forgotten password.
        val otp = if (AuthModel.isLogin()) getOTP("") else ""
        return authCore?.modifyPwdByVerifyCode(account, verifyCode, password, otp, dynCode,
            object : IBaseCallBack {
                override fun onSuccess(reqId: Int) {
                    modifyPwdCallback.onSuccess(reqId)
                }

                override fun onFail(reqId: Int, type: Int, code: Int, msg: String?) {
                    modifyPwdCallback.onFail(reqId, type, code, msg?: "")
                }
            }) ?: -1
    }

    override fun bindPhoneByToken(
        appid: String,
        uid: Long,
        otp: String,
        channel: String,
        token: String,
        thirdAppid: String,
        userIp: String,
        region: String,
        ext: MutableMap<String, String>,
        callback: IAuthCallBack
    ): Int {
        // Every argument is forwarded unchanged, and null messages are turned into empty strings
        // in the wrapped callback. The result is -1 when authCore is null.
        return authCore?.let {
            it.quickBindMobile(appid, uid, otp, channel, token, thirdAppid, userIp, region, ext,
                object : IBaseCallBack{
                    override fun onSuccess(reqId: Int) {
                        callback.onSuccess(reqId)
                    }

                    override fun onFail(
                        reqId: Int,
                        type: Int,
                        code: Int,
                        msg: String?
                    ) {
                        callback.onFail(reqId, type, code, msg?: "")
                    }

                })
        } ?: -1
    }

    override fun requestEmailCode(
        email: String,
        codeType: Int,
        emailCodeCallback: IAuthCallBack
    ) {
        requestEmailCode(email, codeType, "", emailCodeCallback)
    }

    override fun requestEmailCode(
        email: String,
        codeType: Int,
        dynCode: String,
        emailCodeCallback: IAuthCallBack
    ) {
        KLog.i("AccountAuth", "requestSmsCode email:$email")
        // The OTP and the stat below are taken even when authCore is null, so a stat is recorded
        // for a request that was never sent.
        val otp = getOTP("")
        // The code length comes from the inherited emailLengthRule, not from anything passed in by
        // the caller.
        authCore?.getEmailVerifyCode(email, emailLengthRule, codeType, otp, dynCode,
            object : IBaseCallBack {
                override fun onSuccess(reqId: Int) {
                    emailCodeCallback.onSuccess(reqId)
                }

                override fun onFail(
                    reqId: Int,
                    type: Int,
                    code: Int,
                    msg: String?
                ) {
                    emailCodeCallback.onFail(reqId, type, code, msg?: "")
                }

            })
        // Reported as soon as the request is issued, whatever its outcome.
        StatsReporter.report(getAppId(), "requestEmailCode", "click", 1)
    }

    override fun verifyEmailCode(
        email: String,
        verifyCode: String,
        codeType: Int,
        callback: IAuthCallBack
    ): Int {
        return verifyEmailCode(email, verifyCode, codeType, "", callback)
    }

    override fun verifyEmailCode(
        email: String,
        verifyCode: String,
        codeType: Int,
        dynCode: String,
        callback: IAuthCallBack
    ): Int {
        KLog.i(
            "AccountAuth",
            "verifyEmailCode email:" + email
        )
        // Unlike modifyPwdByVerifyCode, the OTP here is fetched whether or not a user is logged
        // in.
        val otp = getOTP("")
        return authCore?.verifyEmailCode(email, verifyCode, codeType, otp, dynCode,
            object : IBaseCallBack {
                override fun onSuccess(reqId: Int) {
                    callback.onSuccess(reqId)
                }

                override fun onFail(
                    reqId: Int,
                    type: Int,
                    code: Int,
                    msg: String?
                ) {
                    callback.onFail(reqId, type, code, msg?: "")
                }

            }) ?: -1
    }
}
