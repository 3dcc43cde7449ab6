/*
 * Runs a third-party login in two stages, then binds the resulting account to the service layer.
 * loginThirdParty starts the platform SDK and registers thirdPartyListener. On SDK success, the
 * listener stores the product and user info and passes the token or auth code to
 * authCore.thirdLogin. thirdLogin skips the SDK stage and calls authCore directly after clearing
 * that stored state. Both paths end in thirdLoginCallback, which builds an Account and hands it to
 * bindService. The shared fields hold one login at a time, so a new login overwrites whatever
 * state the previous one left behind.
 */
package app.auth2

import android.net.Uri
import tv.athena.core.sly.Sly
import app.support.util.StatsReporter
import app.udb.log.AuthLogger
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.ThirdInfo
import org.json.JSONObject
import tv.athena.auth.api.Account
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IBaseCallback
import tv.athena.auth.api.IThirdLoginCallback
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.hide.IThirdAuth
import tv.athena.auth.impl.AuthImpl
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.service.api.BindResponse
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.ITokenProvider
import tv.athena.service.api.Service
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.TokenType
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo

class ThirdPartyAuth(private val authCore: IAuthCore?, val appId: Int,
                     var logoutOnKickOut: Boolean
): LoginFlow(appId, logoutOnKickOut), IThirdAuth {

    /**
     * Set only by loginThirdParty and cleared by thirdLogin; callAuthThirdLogin may prefer it over
     * the extInfo returned by the SDK.
     */
    private var extInfo = ""
    private var loginMethod = ""
    private var thirdPartyProduct: ThirdPartyProduct = ThirdPartyProduct.NONE
    private var thirdPartyUserInfo: ThirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
    /**
     * Must be assigned by loginThirdParty or thirdLogin before any listener or callback fires;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var outCallback: IThirdLoginCallback

    private fun callAuthThirdLogin(
        product: ThirdPartyProduct,
        accessToken: String,
        thirdPartyId: String,
        extInfo: String,
        authCode: String
    ) {

        // The caller's extInfo wins when it is non-empty and either the product is GOOGLE or the
        // SDK returned none. For example, stored "a" with SDK "b" gives "a" for GOOGLE and "b" for
        // other products; an empty stored value always yields the SDK's value.
        val realExtInfo = if (this.extInfo.isNotEmpty() && (product == ThirdPartyProduct.GOOGLE || extInfo.isEmpty())) {
            this.extInfo
        } else {
            extInfo
        }

        // A blank access token means the SDK returned only an authorization code, so the code is
        // sent with flag 0; otherwise the token is sent with flag 1.
        if (accessToken.isBlank()) {
            authCore?.thirdLogin(product.key, authCode, 0,
                thirdPartyId, "", realExtInfo, thirdLoginCallback
            )
        } else {
            authCore?.thirdLogin(product.key,
                accessToken, 1, thirdPartyId, "", realExtInfo, thirdLoginCallback
            )
        }
    }

    private val thirdPartyListener = object : IThirdPartyListener {

        override fun onCancel(product: ThirdPartyProduct) {
            // Each terminal SDK event unregisters the listener, so a later login must register it
            // again.
            ThirdParty.removeEventListener()
            AuthLogger.log("onCancel product $product")

            // A cancel is reported with a fixed THIRDPARTY_SDK type, code -1 and message "cancel",
            // rather than a code from the SDK.
            val failType = AuthFailMapper.toAuthFailType(ThirdPartyFailResult.FailType.THIRDPARTY_SDK)

            outCallback.onThirdSdkLoginFail(failType, -1, "cancel")
            StatsReporter.report(appId, "loginThirdPartyCancel", product.key, 1)
        }

        override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {

            AuthLogger.log("onTPLFailed product $product, result $result", throwable)
            ThirdParty.removeEventListener()
            val failType = AuthFailMapper.toAuthFailType(result.failType)
            // If the throwable has no message, toString on the null yields the text "null".
            outCallback.onThirdSdkLoginFail(failType, result.resultCode, throwable.message.toString())
            StatsReporter.report(appId, "loginThirdPartyFail", product.key, 1)
            StatsReporter.report(appId, "loginThirdParty" + product.key, 1, result.resultCode.toString())
        }

        override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
            AuthLogger.log("onTPLSuccess product $product, userInfo $userInfo")

            // These are stored before the server call so that thirdLoginCallback.onSuccess can
            // copy the product, gender, name, avatar and token into the Account.
            thirdPartyProduct = product
            thirdPartyUserInfo = userInfo
            ThirdParty.removeEventListener()
            callAuthThirdLogin(product, userInfo.token, userInfo.openId, userInfo.extInfo, userInfo.code)
            StatsReporter.report(appId, "loginThirdPartySuc", product.key, 1)
        }
    }

    override fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String,
                                 callback: IThirdLoginCallback) {
        this.extInfo = extInfo
        outCallback = callback
        loginMethod = "loginThirdParty"
        AuthLogger.log("$loginMethod product: $product, extInfo: $extInfo")
        // The flow is started before the SDK is launched, so its state exists by the time any
        // listener event arrives.
        startLogin(outCallback, loginMethod)
        ThirdParty.setEventListener(thirdPartyListener)
        ThirdParty.thirdParty(activity, product)
        StatsReporter.report(appId, "loginThirdParty", product.key, 1)
    }

    private val thirdLoginCallback = object : com.yy.platform.loginlite.IThirdLoginCallback {
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String) {
            // On server failure, the stored third-party state is cleared so it cannot leak into
            // the next login.
            onLoginFailed(outCallback, loginMethod, requestId, codeType, resCode, resDesc)
            thirdPartyProduct = ThirdPartyProduct.NONE
            thirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        }

        override fun onSuccess(requestId: Int, thirdInfo: ThirdInfo) {
            AuthLogger.log("${loginMethod} onLoginSuccess thirdInfo $thirdInfo")

            // Once the flow's finished flag is set, a late success is ignored; otherwise the
            // timeout is cancelled before the account is built.
            if (finished) return
            cancelTimeout()

            val accountBuilder = Account.Builder()
                .setUserId(thirdInfo.mUid)
                .setNewUser(thirdInfo.mIsNewUser)
                .setThirdPartyProduct(thirdPartyProduct)
                .setGender(thirdPartyUserInfo.gender)
                .setChannel(thirdInfo.mChannel)
                .setBizParam(thirdInfo.mBizParam)
                .setExt(thirdInfo.mExt)

            // SDK profile data is used only when an SDK token was stored. It stays empty on the
            // thirdLogin path, which resets thirdPartyUserInfo.
            if (thirdPartyUserInfo.token.isNotEmpty()) {
                accountBuilder.setName(thirdPartyUserInfo.userName)
                    .setHeadUrl(thirdPartyUserInfo.headerUri)
                    .setThirdPartyAccessToken(thirdPartyUserInfo.token)
            }

            // mThirdInfo is server JSON. It fills in name and avatar only where they are still
            // blank, so SDK values take precedence over it.
            thirdInfo.mThirdInfo?.run {
                if (accountBuilder.name.isBlank() || accountBuilder.headUrl.toString().isBlank()) {
                    try {
                        val userObj = JSONObject(this)
                        if (accountBuilder.name.isBlank()) {
                            accountBuilder.setName(userObj.optString("nickname", ""))
                        }
                        if (accountBuilder.headUrl.toString().isBlank()) {
                            accountBuilder.setHeadUrl(Uri.parse(userObj.optString("avatar", "")))
                        }
                    } catch (e: Exception) {
                        AuthLogger.log("parse thirdInfo fail.", e)
                    }
                }

                try {
                    // Gender from the JSON overrides the SDK gender. A string check accepts
                    // "male"/"1" or "female"/"2"; for example, "female" gives 2.
                    when (JSONObject(this).optString("sex", "")) {
                        "male", "1" -> accountBuilder.setGender(1)
                        "female", "2" -> accountBuilder.setGender(2)
                    }
                } catch (e: Exception) {
                    AuthLogger.log("parse sex fail.", e)
                }

                try {
                    // 1 male, 2 female
                    when (JSONObject(this).optInt("sex", -1)) {
                        1 -> accountBuilder.setGender(1)
                        2 -> accountBuilder.setGender(2)
                    }
                } catch (e: Exception) {
                    AuthLogger.log("parse sex fail.", e)
                }
                accountBuilder.setThirdInfo(thirdInfo.mThirdInfo)
            }

            val user = accountBuilder.build()
            // An account that fails isValid is never bound. Instead the login is marked FAIL and
            // reported with AUTH_ARCH and code 900010, and the stored third-party state is reset.
            if (user.isValid) {
                bindService(outCallback, user, loginMethod)
            } else {
                val errorCode = 900010
                AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
                StatsReporter.report(appId, "onLoginFailed", 1,
                    errorCode.toString()
                )
                outCallback.onLoginFail(AuthFailResult.FailType.AUTH_ARCH, errorCode, "user is empty.")
                thirdPartyProduct = ThirdPartyProduct.NONE
                thirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
            }

        }

    }

    override fun thirdLogin(
        channel: String,
        token: String,
        expiredDate: Int,
        openid: String,
        authUrl: String,
        extInfo: String,
        callback: IThirdLoginCallback
    ): Int {
        // This path does not use the SDK: the caller's token and extInfo go straight to authCore,
        // and stale product, user-info and extInfo state is cleared first.
        loginMethod = "thirdLogin"
        AuthLogger.log("$loginMethod channel: $channel")
        this.extInfo = ""
        thirdPartyProduct = ThirdPartyProduct.NONE
        thirdPartyUserInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        this.outCallback = callback
        startLogin(callback, loginMethod)
        // Returns authCore's result, or -1 when authCore is null; in that case no login request is
        // sent.
        return authCore?.thirdLogin(
            channel, token, expiredDate, openid, authUrl, extInfo, thirdLoginCallback) ?: -1
    }

    private fun bindService(callback: IBaseCallback, account: Account, method: String) {
        AuthLogger.log("$method onBindService account: $account")
        StatsReporter.report(appId, "onBindService", "click", 1)

        // The service binds the account's user id using the TYPE_NEW_UDB_TOKEN type, and
        // TokenProvider supplies the token whenever the service asks for one.
        Service.bind(account.userId, TokenType.TYPE_NEW_UDB_TOKEN.value,
            TokenProvider(),
            object : IBindCallback {
                override fun onBindFail(errorCode: ServiceFailResult, e: Exception?) {
                    AuthLogger.log("$method bind service failed,code:${errorCode.resultCode}," +
                            "sdk:${errorCode.sdkResult},srv:${errorCode.svrResult}," +
                            "des:${errorCode.description}"
                    )
                    // A bind failure marks the whole login as FAIL and forwards the SDK and server
                    // result codes to the caller's onBindFail.
                    AuthModelImpl.instance.updateLoginStatus(AuthState.FAIL)
                    StatsReporter.report(appId, "onBindService", 1,
                        errorCode.resultCode.toString()
                    )
                    callback.onBindFail(errorCode.sdkResult, errorCode.svrResult, "bind user failed")
                }

                override fun onBindSuccess(response: BindResponse) {
                    AuthModelImpl.instance.updateLoginStatus(AuthState.SUCCESS)
                    AuthLogger.log("$method bind service success.")
                    StatsReporter.report(appId, "onBindService", "suc", 1)

                    // The bound account is copied with autoLogin set to true. The copy becomes
                    // both the current account and the last login account before the caller
                    // receives it.
                    val result = Account.Builder(account).apply {
                        setAutoLogin(true)
                    }.build()

                    AuthModel.updateCurrentAccount(result)
                    AuthModel.updateLastLoginAccount(result)
                    StatsReporter.report(appId, method, "suc", 1)
                    callback.onSuccess(result)
                }

                override fun onKickOut(uid: Long, resultCode: Int, description: String) {
                    AuthLogger.log("onkickout userid: $uid, resultCode: $resultCode, description: $description")

                    // logoutOnKickOut is read when the kick-out arrives, so changing it after
                    // login still takes effect. The KickOutEvent is posted whether or not a logout
                    // happened.
                    if (logoutOnKickOut) {
                        AuthImpl.instance.logout()
                    }
                    Sly.postMessage(KickOutEvent(
                        uid, resultCode, description)
                    )
                }
            }
        )
    }

    /**
     * Ignores the uid and returns a one-time password from AuthImpl for the fixed key "signap".
     */
    class TokenProvider : ITokenProvider {
        override fun getToken(uid: Long): String {
            return AuthImpl.instance.getOTP("signap")
        }

    }
}
