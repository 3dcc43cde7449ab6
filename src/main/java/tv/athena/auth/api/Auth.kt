/*
 * Exposes account operations (password, SMS, voice and email codes, third-party login, phone
 * binding, OTP and logout) as one static entry point that forwards every call to one of three
 * nullable implementation fields. Which field a call uses depends on the overload: the older,
 * callback-less or IAuthCallBack variants go to mAuthImpl, while overloads taking the newer
 * per-call callbacks go to mAuthImplNew or mThirdLoginImpl. Nothing here assigns those fields, so
 * code elsewhere in the module must set them before any call. Until then calls are silent no-ops,
 * and value-returning calls yield -1, "", false or null instead of throwing.
 */
package tv.athena.auth.api

import kotlin.jvm.JvmStatic
import tv.athena.auth.api.hide.IAuth
import tv.athena.auth.api.hide.IAuth1
import tv.athena.auth.api.hide.IBaseAuth
import tv.athena.auth.api.hide.IThirdAuth
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

object Auth {

    /**
     * A const val, so its value is inlined where it is used; getTag returns the same string for
     * Java callers.
     */
    const val TAG = "AuthImpl"

    /**
     * Backs every overload that has no per-operation callback type, plus the IAuthCallBack,
     * IUserInfoCallBack and bind flows; internal, so only this module can replace it.
     */
    internal var mAuthImpl: IAuth? = null
    /**
     * Separate slot for the callback-taking password, credit, SMS and voice overloads and for
     * hasbeenLogin; it can be null while mAuthImpl is set, and then those overloads do nothing.
     */
    internal var mAuthImplNew: IAuth1? = null
    /**
     * Used only by the two thirdLogin/loginThirdParty overloads that take IThirdLoginCallback; the
     * plain third-party calls still go through mAuthImpl.
     */
    internal var mThirdLoginImpl: IThirdAuth? = null

    /**
     * 通过验证码修改密码
     */
    fun modifyPwdByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        modifyPwdCallback: IAuthCallBack
    ) = mAuthImpl?.modifyPwdByVerifyCode(account, verifyCode, password, modifyPwdCallback) ?: -1

    fun modifyPwdByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        dynCode: String,
        modifyPwdCallback: IAuthCallBack
    ) = mAuthImpl?.modifyPwdByVerifyCode(account, verifyCode, password, dynCode, modifyPwdCallback) ?: -1

    /**
     * 注册接口
     */
    @JvmStatic
    fun registerByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        authInfoCallback: IUserInfoCallBack
    ) {
        // With no implementation set the callback is never invoked, so a caller waiting on it
        // would wait indefinitely.
        mAuthImpl?.registerByVerifyCode(account, verifyCode, password, authInfoCallback)
    }

    @JvmStatic
    fun registerByVerifyCode(
        account: String,
        verifyCode: String,
        password: String,
        dynCode: String,
        authInfoCallback: IUserInfoCallBack
    ) {
        mAuthImpl?.registerByVerifyCode(account, verifyCode, password, dynCode, authInfoCallback)
    }

    /**
    * 获取邮箱验证码
    */
    @JvmStatic
    fun requestEmailCode(
        email: String,
        type: Int,
        emailCodeCallback: IAuthCallBack
    ) {
        mAuthImpl?.requestEmailCode(email, type, emailCodeCallback)
    }

    @JvmStatic
    fun requestEmailCode(
        email: String,
        type: Int,
        dynCode: String,
        emailCodeCallback: IAuthCallBack
    ) {
        // Forwards dynCode unchanged; the three-argument overload calls a separate implementation
        // method instead of passing a default.
        mAuthImpl?.requestEmailCode(email, type, dynCode, emailCodeCallback)
    }

    /**
     * 验证邮箱验证码是否正确
     */
    fun verifyEmailCode(
        email: String,
        verifyCode: String,
        type: Int,
        callback: IAuthCallBack
    ) = mAuthImpl?.verifyEmailCode(email, verifyCode, type, callback) ?: -1

    /**
     * Returns whatever the implementation returns, or -1 when mAuthImpl is null.
     */
    fun verifyEmailCode(
        email: String,
        verifyCode: String,
        type: Int,
        dynCode: String,
        callback: IAuthCallBack
    ) = mAuthImpl?.verifyEmailCode(email, verifyCode, type, dynCode, callback) ?: -1

    /**
     * 添加自动登录结果监听器
     * @param listener 监听器
     * @param autoRemove 执行完监听器的回调后是否从ListenersArray中移除，true为一次性监听器
     * Add AuthListener
     */
    @JvmStatic
    fun setEventListener(listener: IAuthListener, autoRemove: Boolean) {
        // autoRemove is passed through as is; whether the listener is kept after firing is decided
        // by the implementation.
        mAuthImpl?.setEventListener(listener, autoRemove)
    }

    /**
     * 删除自动登录结果监听器
     * @param listener 实现IAuthListener接口的监听对象
     * Remove AuthListener
     */
    @JvmStatic
    fun removeEventListener(listener: IAuthListener) {
        mAuthImpl?.removeEventListener(listener)
    }

    /**
     * 获取一次性密码
     * return One-Time-Password, "" if unavailable
     */
    @JvmStatic
    fun getOTP(targetAppId: String = ""): String {
        // Elvis fallback means both "no implementation" and any null result from the
        // implementation come back as "". Without @JvmOverloads, Java sees only the one-argument
        // form despite the default.
        return mAuthImpl?.getOTP(targetAppId) ?: ""
    }

    /**
     * 判断是否登录过
     * return true 登录过. false 未登录过
     */
    @JvmStatic
    fun hasbeenLogin(): Boolean = mAuthImplNew?.hasbeenLogin() ?: false

    /**
     * 自动登录
     */
    @JvmStatic
    fun autoLogin() {
        mAuthImpl?.autoLogin()
    }

    /**
     * 自动登录
     * Auto login
     * @return null if no implementation is set
     */
    @JvmStatic
    fun autoLoginNow() = mAuthImpl?.autoLoginNow()

    /**
     * 注销
     * Logout
     */
    @JvmStatic
    fun logout() {
        mAuthImpl?.logout()
    }

    /**
     * 通知底层业务失败
     * Notify AthenaAuth that business process failed
     */
    @JvmStatic
    fun onBusinessFail(uid: Long, sub: Int, description: String) {
        // uid, sub and description are forwarded untouched; nothing is validated here.
        mAuthImpl?.onBusinessFail(uid, sub, description)
    }

    /**
     * 更新用户信息
     * Update user info
     */
    @JvmStatic
    fun updateUser(appId: Long, nickName: String, headerUrl: String, bBoy: Boolean) {
        mAuthImpl?.updateUser(appId, nickName, headerUrl, bBoy)
    }

    /******************************************************短信相关******************************************************/

    /**
     * 多渠道获取短信验证码
     * @param phoneNum 手机号
     * @param smsType 短信类型
     */
    @JvmStatic
    fun requestSmsWithBusiType(
        sessionType: Int,
        phoneNum: String,
        smsType: String,
        type: Int,
        dynCode: String,
        callback: ISmsCallback
    ) = mAuthImpl?.requestSmsWithBusiType(
        sessionType,
        phoneNum,
        smsType,
        type,
        dynCode,
        callback
    ) ?: -1

    /**
     * @return -1 if no implementation is set
     */
    @JvmStatic
    fun verifySmsCode(
        sessionType: Int,
        phoneNum: String,
        verifyCode: String,
        type: Int,
        dynCode: String,
        callback: IAuthCallBack
    ) = mAuthImpl?.verifySmsCode(
        sessionType,
        phoneNum,
        verifyCode,
        type,
        dynCode,
        callback
    ) ?: -1

    /******************************************************账密登录相关******************************************************/

    /**
     * 密码验证接口
     * @param account 账号
     * @param password 密码
     */
    @JvmStatic
    fun loginWithPassword(account: String, password: String) =
        mAuthImpl?.loginWithPassword(account, password) ?: -1

    /**
     * All three-argument-or-fewer password overloads without a callback use mAuthImpl and return
     * -1 when it is missing.
     */
    @JvmStatic
    fun loginWithPassword(account: String, password: String, dynCode: String) =
        mAuthImpl?.loginWithPassword(account, password, dynCode) ?: -1

    /**
     * Fills dynCode with "" and routes to mAuthImplNew's four-argument method, so both callback
     * overloads share one implementation path.
     */
    @JvmStatic
    fun loginWithPassword(account: String, password: String, callback: IPasswordLoginCallback) =
        mAuthImplNew?.loginWithPassword(account, password, "", callback) ?: -1

    @JvmStatic
    fun loginWithPassword(
        account: String,
        password: String,
        dynCode: String,
        callback: IPasswordLoginCallback
    ) = mAuthImplNew?.loginWithPassword(account, password, dynCode, callback) ?: -1

    /**
     * 防盗超登逻辑登录
     */
    @JvmStatic
    fun creditLogin(otp: Long, credit: String) {
        mAuthImpl?.creditLogin(otp, credit)
    }

    @JvmStatic
    fun creditLogin(otp: Long, credit: String, callback: ICreditLoginCallback) {
        // Callback variant uses mAuthImplNew while the callback-less variant above uses mAuthImpl,
        // so the two can behave differently if only one slot is set.
        mAuthImplNew?.creditLogin(otp, credit, callback)
    }

    /**
     * 默认登录
     */
    @JvmStatic
    fun creditLogin(otp: Long) {
        mAuthImpl?.creditLogin(otp)
    }

    @JvmStatic
    fun creditLogin(otp: Long, callback: ICreditLoginCallback) {
        // Same routing split as creditLogin(otp, credit, callback).
        mAuthImplNew?.creditLogin(otp, callback)
    }

    /******************************************************短信登录相关******************************************************/

    /**
     * @param smsType 验证码类型
     * @param phoneNum 手机号
     */
    @JvmStatic
    fun requestSmsCode(smsType: Int, phoneNum: String) {
        mAuthImpl?.requestSmsCode(smsType, phoneNum)
    }

    @JvmStatic
    fun requestSmsCode(smsType: Int, phoneNum: String, dynCode: String) {
        // Passes dynCode straight through; the two-argument form calls its own implementation
        // overload rather than defaulting dynCode.
        mAuthImpl?.requestSmsCode(smsType, phoneNum, dynCode)
    }

    @JvmStatic
    fun requestSmsCode(smsType: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        // Only the overload with ISmsCallback reaches mAuthImplNew.
        mAuthImplNew?.requestSmsCode(smsType, phoneNum, dynCode, callback)
    }

    /**
     * 申请语音验证码
     * @param sessionType
     * @param phoneNum 手机号
     */
    @JvmStatic
    fun requestVoiceCode(sessionType: Int, phoneNum: String) {
        mAuthImpl?.requestVoiceCode(sessionType, phoneNum)
    }

    @JvmStatic
    fun requestVoiceCode(sessionType: Int, phoneNum: String, dynCode: String) {
        mAuthImpl?.requestVoiceCode(sessionType, phoneNum, dynCode)
    }

    @JvmStatic
    fun requestVoiceCode(sessionType: Int, phoneNum: String, dynCode: String, callback: ISmsCallback) {
        // As with requestSmsCode, the callback overload is the only one routed to mAuthImplNew.
        mAuthImplNew?.requestVoiceCode(sessionType, phoneNum, dynCode, callback)
    }

    /**
     * 短信登陆
     * @param loginType 登录类型
     * @param phoneNum 手机号
     * @param smsCode 短信验证码
     * @param dynCode dynamic code
     */
    @JvmStatic
    fun loginWithSms(loginType: Int, phoneNum: String, smsCode: String) {
        mAuthImpl?.loginWithSms(loginType, phoneNum, smsCode)
    }

    @JvmStatic
    fun loginWithSms(
        loginType: Int,
        phoneNum: String,
        smsCode: String,
        dynCode: String
    ) {
        mAuthImpl?.loginWithSms(loginType, phoneNum, smsCode, dynCode)
    }

    @JvmStatic
    fun loginWithSms(
        loginType: Int,
        phoneNum: String,
        smsCode: String,
        dynCode: String,
        callback: ISmsLoginCallback
    ) {
        // The callback goes to mAuthImplNew; the result of the three- and four-argument forms must
        // come through whatever mAuthImpl reports, such as listeners set by setEventListener.
        mAuthImplNew?.loginWithSms(loginType, phoneNum, smsCode, dynCode, callback)
    }

    /*********************************************第三方相关***************************************************/

    /**
     * 三方登陆接口
     * @param channel 渠道
     * @param token
     * @param appId
     * @param openid
     * @param authUrl
     * @param extInfo
     */
    @JvmStatic
    fun thirdLogin(
        channel: String,
        token: String,
        appId: Int,
        openid: String,
        authUrl: String,
        extInfo: String
    ) {
        mAuthImpl?.thirdLogin(channel, token, appId, openid, authUrl, extInfo)
    }

    @JvmStatic
    fun thirdLogin(
        channel: String,
        token: String,
        appId: Int,
        openid: String,
        authUrl: String,
        extInfo: String,
        callback: IThirdLoginCallback
    ) {
        // Returns nothing and drops the call if mThirdLoginImpl is null, so the callback is then
        // never invoked.
        mThirdLoginImpl?.thirdLogin(channel, token, appId, openid, authUrl, extInfo, callback)
    }

    @JvmStatic
    fun thirdLoginWithBindPhone(
        channel: String,
        token: String,
        appId: Int,
        openid: String,
        authUrl: String,
        lang: String
    ) {
        mAuthImpl?.thirdLoginWithBindPhone(channel, token, appId, openid, authUrl, lang)
    }

    /**
     * 第三方登录，拉起登录界面
     */
    @JvmStatic
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        // Passes "" as extInfo so it reaches the same implementation method as the three-argument
        // overload.
        mAuthImpl?.loginThirdParty(activity, product, "")
    }

    @JvmStatic
    fun loginThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String
    ) {
        mAuthImpl?.loginThirdParty(activity, product, extInfo)
    }

    @JvmStatic
    fun loginThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        callback: IThirdLoginCallback
    ) {
        // Same "" extInfo default, but routed to mThirdLoginImpl because of the callback.
        mThirdLoginImpl?.loginThirdParty(activity, product, "", callback)
    }

    @JvmStatic
    fun loginThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String,
        callback: IThirdLoginCallback
    ) {
        mThirdLoginImpl?.loginThirdParty(activity, product, extInfo, callback)
    }

    /**
     * 第三方登录，需要绑定手机
     */
    @JvmStatic
    fun loginThirdPartyWithBindPhone(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        lang: String
    ) {
        // lang is forwarded; there is no callback, so results surface only through the
        // implementation's own channels.
        mAuthImpl?.loginThirdPartyWithBindPhone(activity, product, lang)
    }

    @JvmStatic
    fun bindPhone(
        sessionType: Int,
        phoneNum: String,
        smsCode: String,
        bindCallback: IBindCallback
    ) {
        mAuthImpl?.bindPhone(sessionType, phoneNum, smsCode, bindCallback)
    }

    @JvmStatic
    fun bindThirdToken(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String,
        bindCallback: IBindThirdTokenCallback
    ) {
        // Public name is bindThirdToken but it calls bindThirdParty on the implementation.
        mAuthImpl?.bindThirdParty(activity, product, extInfo, bindCallback)
    }

    /**
     * toMutableMap copies ext into a new mutable map, so the implementation receives its own map
     * and the caller's map is not altered through it. Returns -1 when mAuthImpl is null.
     */
    @JvmStatic
    fun bindPhoneByToken(
        appid: String,
        uid: Long,
        otp: String,
        channel: String,
        token: String,
        thirdAppid: String,
        userIp: String,
        region: String,
        ext: Map<String, String>,
        callback: IAuthCallBack
    ) = mAuthImpl?.bindPhoneByToken(
        appid,
        uid,
        otp,
        channel,
        token,
        thirdAppid,
        userIp,
        region,
        ext.toMutableMap(),
        callback
    ) ?: -1

    fun unbindThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        appId: String,
        deviceId: String = "",
        otpTicket: String,
        region: String
    ) {
        mAuthImpl?.unbindThirdParty(
            activity,
            product,
            appId,
            deviceId,
            otpTicket,
            region
        )
    }

    /**
     * Java-friendly accessor for TAG; Kotlin code can read Auth.TAG directly.
     */
    @JvmStatic
    fun getTag(): String {
        return TAG
    }

}
