/*
 * Runs third-party sign-in, third-party binding and phone binding on top of an IAuthCore, turning
 * SDK results into Account objects or AuthFailResult reports. A login starts with loginThirdParty
 * or loginThirdPartyWithBindPhone, which register thirdPartyListener with ThirdParty. Its
 * onTPLSuccess caches the product and user info, then thirdLoginInternal forwards the token or
 * code to authCore together with thirdLoginCallback, which builds the Account and calls
 * onAccountReady or onAuthFailed. These steps share mutable state (currentProduct, userInfo,
 * extInfo, language, bindPhoneMode), so a login must start through one of the two entry methods
 * before its callbacks fire. Binding uses a fresh listener and callback per call and answers the
 * caller's callback instead of the abstract hooks.
 */
package app.auth2

import android.net.Uri
import com.yy.platform.loginlite.IAuthCore
import com.yy.platform.loginlite.IBindMobilePhoneCallback
import com.yy.platform.loginlite.IThirdLoginCallback
import com.yy.platform.loginlite.NextVerify
import com.yy.platform.loginlite.ThirdInfo
import org.json.JSONObject
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.IBindCallback
import tv.athena.auth.api.IBindThirdTokenCallback
import tv.athena.auth.api.hide.IAuth
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import app.axis.AxisServices
import app.support.util.StatsReporter

/**
 * 第三方账号基础登录、绑定等功能实现类，供子类继承重写
 */
abstract class BaseThirdPartyAuth : IAuth {
    private val tag = "BaseAuth"

    /**
     * Internal, so classes in the same module can read it directly as well as through isLoggedIn.
     */
    internal var loggedIn = false

    /**
     * Set only by thirdLoginCallback.onFail when the failure code equals defaultErrorCode (-16),
     * and cleared on any login success; exposed through isBindInProgress so callers can tell that
     * failure apart.
     */
    private var bindInProgress = false

    /**
     * Receives every login-side failure: SDK authorization failure, server failure, or a built
     * Account that fails isValid. Binding failures go to the caller's callback instead.
     */
    abstract fun onAuthFailed(result: AuthFailResult)

    /**
     * Receives the Account built in thirdLoginCallback.onSuccess, and only when its isValid is
     * true.
     */
    abstract fun onAccountReady(account: Account)

    /**
     * Called only when the user cancels third-party authorization during login; no AuthFailResult
     * is produced in that case.
     */
    abstract fun resetLoginState()

    /**
     * Every server call uses a safe call on this, so until setAuthCore supplies a core, logins and
     * bindings send nothing and thirdLogin returns -1.
     */
    internal var authCore: IAuthCore? = null

    /**
     * Set in thirdPartyListener.onTPLSuccess and reset to NONE on every login failure and at the
     * start of thirdLogin and thirdLoginWithBindPhone, so an Account from a direct server login
     * carries NONE.
     */
    private var currentProduct: ThirdPartyProduct = ThirdPartyProduct.NONE

    /**
     * Empty placeholder with gender -1; because its token is empty, onSuccess skips copying name,
     * head URL and token unless an authorization has replaced it.
     */
    private var userInfo: ThirdPartyUserInfo =
        ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")

    /**
     * Used as the stats key for every StatsReporter call made here and returned by getAppId.
     */
    @JvmField internal val appId = 50227

    /**
     * Login-time extra info from loginThirdParty; thirdLoginInternal may send it in place of the
     * value the third party returned.
     */
    private var extInfo: String? = ""

    /**
     * Shared by all server logins; it reads currentProduct and userInfo cached earlier by
     * thirdPartyListener, so both must describe the same attempt.
     */
    private val thirdLoginCallback = object : IThirdLoginCallback {

        // Reports the failure, then clears the cached product and user info so the next attempt
        // starts empty.
        override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String) {
            onAuthFailed(
                AuthFailResult(
                    AuthFailResult.convertType(codeType),
                    resCode,
                    resDesc
                )
            )
            // True only for code -16; any other failure code clears the flag.
            bindInProgress = resCode == defaultErrorCode
            currentProduct = ThirdPartyProduct.NONE
            userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        }

        override fun onSuccess(requestId: Int, thirdInfo: ThirdInfo) {
            bindInProgress = false
            KLog.i(tag, "onLoginSuccess thirdInfo $thirdInfo, ${thirdInfo.mThirdInfo}")
            // Starts from the server's uid and new-user flag plus the cached product and gender;
            // gender stays -1 when no authorization info was cached.
            val accountBuilder = Account.Builder()
                .setUserId(thirdInfo.mUid)
                .setNewUser(thirdInfo.mIsNewUser)
                .setThirdPartyProduct(currentProduct)
                .setGender(userInfo.gender)
            // A token-based authorization supplies name, head URL and token here; a code-based one
            // leaves them unset, to be filled from mThirdInfo below.
            if (userInfo.token.isNotEmpty()) {
                accountBuilder.setName(userInfo.userName)
                    .setHeadUrl(userInfo.headerUri)
                    .setThirdPartyAccessToken(userInfo.token)
            }
            // mThirdInfo is parsed as JSON separately in each of the three blocks, so a parse
            // failure in one block does not stop the others.
            thirdInfo.mThirdInfo?.let {info->
                if(accountBuilder.name.isBlank() || accountBuilder.headUrl.toString().isBlank()){
                    try {
                        val json = JSONObject(info)
                        if (accountBuilder.name.isBlank()) {
                            accountBuilder.setName(json.optString("nickname", ""))
                        }
                        if (accountBuilder.headUrl.toString().isBlank()) {
                            accountBuilder.setHeadUrl(Uri.parse(json.optString("avatar", "")))
                        }
                    } catch (e: Exception) {
                        KLog.e(tag, "parse thirdInfo fail.", e)
                    }
                }
                try {
                    val json = JSONObject(info)
                    // String form of "sex": "male" or "1" gives 1, "female" or "2" gives 2; any
                    // other value keeps the earlier gender.
                    when (json.optString("sex", "")) {
                        "male", "1" -> {
                            accountBuilder.setGender(1)
                        }
                        "female", "2" -> {
                            accountBuilder.setGender(2)
                        }
                    }
                } catch (e: Exception) {
                    KLog.e(tag, "parse sex fail.", e)
                }
                try {
                    val json = JSONObject(info)
                    // Numeric form, checked after the string form; optInt also converts numeric
                    // strings, so "sex":"1" and "sex":1 both end at gender 1, while "male" yields
                    // -1 and changes nothing.
                    when (json.optInt("sex", -1)) {
                        1 -> {
                            accountBuilder.setGender(1)
                        }
                        2 -> {
                            accountBuilder.setGender(2)
                        }
                    }
                } catch (e: Exception) {
                    KLog.e(tag, "parse sex fail.", e)
                }

                // The raw JSON is stored on the account whatever the parsing outcome.
                accountBuilder.setThirdInfo(thirdInfo.mThirdInfo)
            }
            val user = accountBuilder.build()
            // An account failing isValid is reported with the fixed code 900010 and clears the
            // cached product and user info, just as a server failure does.
            if (user.isValid) {
                setLoggedIn(false)
                this@BaseThirdPartyAuth.onAccountReady(user)
            } else {
                onAuthFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.AUTH_ARCH,
                        900010,
                        "user is empty."
                    )
                )
                currentProduct = ThirdPartyProduct.NONE
                userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
            }
        }
    }

    /**
     * Compared in thirdLoginCallback.onFail to decide bindInProgress.
     */
    private val defaultErrorCode:Int = -16

    /**
     * Binds a third-party credential to the given uid. A blank token switches to code mode,
     * sending the code with type 0; otherwise the token goes with type 1, all other arguments
     * being the same.
     */
    private fun bindThirdToken(
        appId: String,
        uid: String,
        otp: String,
        token: String,
        code: String,
        openid: String,
        extInfo: String,
        bindCallback: IBindThirdTokenCallback
    ) {
        // A new callback per call, so each bind answers its own bindCallback; stats are keyed by
        // the current account's product, not the product being bound.
        val bindThirdCallback = object : IThirdLoginCallback {
            override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
                KLog.i(
                    tag,
                    "bindThirdToken onFail requestId: $requestId, codeType: $codeType, resCode: $resCode, resDesc: $resDesc"
                )
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        resCode,
                        resDesc ?: ""
                    )
                )
                StatsReporter.report(getAppId(), "bindThirdToken " + AuthModel.getCurrentAccount().thirdPartyProduct.key, "fail", 1L)
            }

            override fun onSuccess(requestId: Int, info: ThirdInfo?) {
                KLog.i(tag, "bindThirdToken success, requestId:$requestId")
                bindCallback.onBindSuccess()
                StatsReporter.report(getAppId(), "bindThirdToken " + AuthModel.getCurrentAccount().thirdPartyProduct.key, "suc", 1L)
            }
        }
        // traceId is only logged; with a null authCore it logs null and no callback ever fires.
        val traceId: Int?
        if (token.isBlank()) {
            traceId = authCore?.bindThirdToken(
                appId,
                code,
                0,
                openid,
                uid,
                otp,
                "",
                extInfo,
                bindThirdCallback
            )
            KLog.i(tag, "bindThirdToken start, traceId:$traceId uid:$uid")
        } else {
            traceId = authCore?.bindThirdToken(
                appId,
                token,
                1,
                openid,
                uid,
                otp,
                "",
                extInfo,
                bindThirdCallback
            )
            KLog.i(tag, "bindThirdToken start, traceId:$traceId uid:$uid")
        }
    }

    /**
     * Only reports the reason to the callback; it cannot stop its caller, which repeats the same
     * condition to return.
     */
    private fun checkCanBindThirdParty(bindCallback: IBindThirdTokenCallback) {
        // Binding needs a logged-in account of third-party type; code 1900001 means not logged in,
        // 1900002 the wrong account type.
        if (!AuthModel.isLogin() || !AuthModel.getCurrentAccount().isThirdPartyType) {
            if (!AuthModel.isLogin()) {
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        1900001,
                        "User has not login"
                    )
                )
            } else {
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        1900002,
                        "Current account is  thirdparty type"
                    )
                )
            }
            return
        }
    }

    /**
     * Captures uid and OTP, checks the account, registers a one-shot listener, then starts
     * authorization; onTPLSuccess hands the credential to bindThirdToken.
     */
    override fun bindThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String,
        bindCallback: IBindThirdTokenCallback
    ) {
        // Captured before authorization, so the bind uses the uid and OTP read at the moment
        // binding began.
        val uid = AuthModel.getUid().toString()
        val otp = Auth.getOTP()
        StatsReporter.report(appId, "bindThirdToken", AuthModel.getCurrentAccount().thirdPartyProduct.key, 1L)
        checkCanBindThirdParty(bindCallback)
        if (!AuthModel.isLogin() || !AuthModel.getCurrentAccount().isThirdPartyType) {
            return
        }
        // Each outcome removes the listener before reporting, so later ThirdParty events are not
        // routed to this bind.
        ThirdParty.setEventListener(object : IThirdPartyListener {
            override fun onCancel(product: ThirdPartyProduct) {
                ThirdParty.removeEventListener()
                KLog.i(Auth.TAG, "onCancel product $product")
                StatsReporter.report(appId, "bindThirdParty loginThirdPartyCancel", product.key, 1L)
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        AuthFailResult.Code.ARCH_THIRDPARTY_CANCEL,
                        "Third party authorization canceled"
                    )
                )
            }

            override fun onTPLFailed(
                product: ThirdPartyProduct,
                result: ThirdPartyFailResult,
                throwable: Throwable
            ) {
                KLog.e(Auth.TAG, "bindThirdParty onTPLFailed product $product, result $result", throwable)
                ThirdParty.removeEventListener()
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailMapper.toAuthFailType(result.failType),
                        result.resultCode,
                        throwable.message.toString()
                    )
                )
            }

            // product.key becomes the appId argument of bindThirdToken.
            override fun onTPLSuccess(product: ThirdPartyProduct, thirdlUserInfo: ThirdPartyUserInfo) {
                KLog.i(tag, "bindThirdParty onTPLSuccess product $product, userInfo $thirdlUserInfo")
                ThirdParty.removeEventListener()
                bindThirdToken(
                    product.key,
                    uid,
                    otp,
                    thirdlUserInfo.token,
                    thirdlUserInfo.code,
                    thirdlUserInfo.openId,
                    extInfo,
                    bindCallback
                )
            }

        })
        ThirdParty.thirdParty(activity, product)
    }

    override fun loginThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String
    ) {
        this.extInfo = extInfo
        // Clears a mode left by loginThirdPartyWithBindPhone, since thirdLoginInternal branches on
        // it.
        bindPhoneMode = false
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        // Registered before thirdParty starts so that onTPLSuccess reaches thirdLoginInternal.
        ThirdParty.setEventListener(thirdPartyListener)
        ThirdParty.thirdParty(activity, product)
        StatsReporter.report(appId, "loginThirdParty", product.key, 1L)
    }

    /**
     * Selects thirdLoginWithBindPhone or thirdLogin in thirdLoginInternal; stays set until the
     * next loginThirdParty.
     */
    private var bindPhoneMode: Boolean = false
    override fun loginThirdPartyWithBindPhone(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        lang: String
    ) {
        bindPhoneMode = true
        // Passed to thirdLoginWithBindPhone later; the stored extInfo is left unchanged in this
        // mode.
        this.language = lang
        AuthModelImpl.updateLoginStatus(AuthState.LOGINING)
        ThirdParty.setEventListener(thirdPartyListener)
        ThirdParty.thirdParty(activity, product)
        StatsReporter.report(appId, "loginThirdParty", product.key, 1L)
    }

    /**
     * Read only in the bind-phone branch of thirdLoginInternal.
     */
    private var language: String = ""

    /**
     * Prefixes "00" to the country code and number; countryCode 1 with "5550100" gives "0015550100".
     */
    private fun formatPhoneNumber(countryCode: Int, phoneNum: String) = "00$countryCode$phoneNum"

    /**
     * Same login and account-type checks and codes as checkCanBindThirdParty, but here the early
     * return does stop the call.
     */
    override fun bindPhone(countryCode: Int, phoneNum: String, smsCode: String, bindCallback: IBindCallback) {
        StatsReporter.report(appId, "bindPhone", AuthModel.getCurrentAccount().thirdPartyProduct.key, 1L)
        if (!AuthModel.isLogin() || !AuthModel.getCurrentAccount().isThirdPartyType) {
            if (!AuthModel.isLogin()) {
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        1900001,
                        "User has not login"
                    )
                )
            } else {
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        1900002,
                        "Current account is not thirdparty type"
                    )
                )
            }
            return
        }
        // onNext is only logged, so an extra verification step requested by the SDK reaches
        // neither bindCallback method.
        authCore?.bindMobilePhone(formatPhoneNumber(countryCode, phoneNum), AuthModel.getUid(), smsCode, object :
            IBindMobilePhoneCallback {
            override fun onNext(requestId: Int, verify: NextVerify?) {
                KLog.i(tag, "bindPhone onNext $verify")
            }

            override fun onSuccess(requestId: Int) {
                KLog.i(tag, "bindPhone onBindSuccess")
                bindCallback.onBindSuccess()
                StatsReporter.report(appId, "bindMobilePhone" + AuthModel.getCurrentAccount().thirdPartyProduct.key, "suc", 1L)
            }

            override fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?) {
                KLog.i(
                    tag,
                    "bindPhone onFail requestId: $requestId, codeType: $codeType, resCode: $resCode, resDesc: $resDesc"
                )
                bindCallback.onBindFailed(
                    AuthFailResult(
                        AuthFailResult.FailType.BIND_ARCH,
                        resCode,
                        resDesc ?: ""
                    )
                )
                StatsReporter.report(appId, "bindMobilePhone" + AuthModel.getCurrentAccount().thirdPartyProduct.key, "fail", 1L)
            }
        })
    }

    /**
     * Direct server login with no SDK authorization: cached product and user info are cleared
     * first so the Account does not inherit an earlier authorization's data. Returns the core's
     * request id, or -1 when authCore is null.
     */
    override fun thirdLoginWithBindPhone(
        channel: String,
        token: String,
        code: Int,
        openid: String,
        authUrl: String,
        lang: String
    ): Int {
        currentProduct = ThirdPartyProduct.NONE
        userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        return authCore?.thirdLoginWithBindPhone(
            channel,
            token,
            code,
            openid,
            authUrl,
            lang,
            thirdLoginCallback
        ) ?: -1
    }

    /**
     * Same clearing as thirdLoginWithBindPhone; the extInfo argument goes straight to the core and
     * the stored extInfo is not consulted.
     */
    override fun thirdLogin(
        channel: String,
        token: String,
        code: Int,
        openid: String,
        authUrl: String,
        extInfo: String
    ): Int {
        currentProduct = ThirdPartyProduct.NONE
        userInfo = ThirdPartyUserInfo("", "", "", -1, Uri.EMPTY, "")
        return authCore?.thirdLogin(channel, token, code, openid, authUrl, extInfo, thirdLoginCallback) ?: -1
    }

    /**
     * Any exception from reading the account or from the SDK logout is logged and not rethrown.
     */
    override fun logout() {
        KLog.i(tag, "logout")
        try {
            val currentAccount = AuthModel.getCurrentAccount()
            ThirdParty.logout(currentAccount.thirdPartyProduct)
        } catch (e: Exception) {
            KLog.e(tag, "logout fail", e)
        }
    }

    /**
     * The appId parameter shadows the field: the SDK unbind receives the parameter, while stats
     * use this.appId.
     */
    override fun unbindThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        appId: String,
        deviceId: String,
        otpTicket: String,
        region: String
    ) {
        ThirdParty.unBind(activity, appId, deviceId, otpTicket, region, product)
        StatsReporter.report(this.appId, "unbindThirdParty", product.key, 1L)
    }

    fun setLoggedIn(isLogin: Boolean) {
        this.loggedIn = isLogin
    }

    fun isLoggedIn(): Boolean {
        return loggedIn
    }

    /**
     * Lets callers set or clear the flag that thirdLoginCallback maintains.
     */
    fun setBindInProgress(bindInProgress: Boolean) {
        this.bindInProgress = bindInProgress
    }

    fun isBindInProgress(): Boolean {
        return bindInProgress
    }

    fun getAuthCore(): IAuthCore? {
        return authCore
    }
    fun setAuthCore(icore: IAuthCore?) {
        authCore = icore
    }

    fun getAppId(): Int {
        return appId
    }

    fun getDefaultErrorCode(): Int {
        return defaultErrorCode
    }

    /**
     * Looks up the third-party service and applies its config; nothing happens when the service is
     * not available.
     */
    fun applyThirdPartyConfig(appDebug: Boolean) {
        val proxy = AxisServices.getService(IThirdPartyService::class.java)
        proxy?.config()?.apply()
    }


    /**
     * Login listener shared by both login entry points; each outcome removes it from ThirdParty
     * first.
     */
    private val thirdPartyListener = object : IThirdPartyListener {
        override fun onCancel(product: ThirdPartyProduct) {
            ThirdParty.removeEventListener()
            KLog.i(tag, "onCancel product $product")
            // Cancel resets login state without producing a failure result.
            resetLoginState()
            StatsReporter.report(appId, "loginThirdPartyCancel", product.key, 1L)
        }

        override fun onTPLFailed(
            product: ThirdPartyProduct,
            result: ThirdPartyFailResult, throwable: Throwable
        ) {
            KLog.e(tag, "onTPLFailed product $product, result $result", throwable)
            ThirdParty.removeEventListener()
            onAuthFailed(
                AuthFailResult(
                    AuthFailMapper.toAuthFailType(result.failType),
                    result.resultCode,
                    throwable.message.toString()
                )
            )
            StatsReporter.report(appId, "loginThirdPartyFail", product.key, 1L)
            // Second report keyed per product, carrying the SDK result code.
            StatsReporter.report(appId, "loginThirdParty${product.key}", 1L, result.resultCode.toString())
        }

        // Product and user info are cached before forwarding because thirdLoginCallback builds the
        // Account from them.
        override fun onTPLSuccess(product: ThirdPartyProduct, thirdlUserInfo: ThirdPartyUserInfo) {
            KLog.i(tag, "onTPLSuccess product $product, userInfo $thirdlUserInfo")
            currentProduct = product
            userInfo = thirdlUserInfo
            ThirdParty.removeEventListener()
            thirdLoginInternal(product, thirdlUserInfo.token, thirdlUserInfo.openId, thirdlUserInfo.extInfo, thirdlUserInfo.code)
            StatsReporter.report(appId, "loginThirdPartySuc", product.key, 1L)
        }
    }

    /**
     * Same token or code switch as bindThirdToken: a null or blank token sends the code with type
     * 0, else the token with type 1; a null openId becomes "".
     */
    private fun thirdLoginInternal(product: ThirdPartyProduct, token: String?, openId: String?, extInfo: String?, code: String) {
        if (bindPhoneMode) {
            if (token.isNullOrBlank()) {
                authCore?.thirdLoginWithBindPhone(
                    product.key,
                    code,
                    0,
                    openId ?: "",
                    "",
                    language,
                    thirdLoginCallback
                )
            } else {
                authCore?.thirdLoginWithBindPhone(
                    product.key,
                    token,
                    1,
                    openId ?: "",
                    "",
                    language,
                    thirdLoginCallback
                )
            }
        } else {
            // The stored login extInfo wins for Google or when the third party returned none
            val extraInfo = extInfo.let {
               // GOOGLE with stored "a" and returned "b" sends "a"; another product with returned
               // "b" sends "b"; when the stored value is empty, the returned one is sent, even if
               // null.
               if(!this.extInfo.isNullOrEmpty() && (product == ThirdPartyProduct.GOOGLE || it.isNullOrEmpty())){
                   this.extInfo
               } else{
                   it
               }
            }
            if (token.isNullOrBlank()) {
                authCore?.thirdLogin(
                    product.key,
                    code,
                    0,
                    openId ?: "",
                    "",
                    extraInfo,
                    thirdLoginCallback
                )
            } else {
                authCore?.thirdLogin(
                    product.key,
                    token,
                    1,
                    openId ?: "",
                    "",
                    extraInfo,
                    thirdLoginCallback
                )
            }
        }
    }
}
