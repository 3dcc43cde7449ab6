/*
 * Declares the uid account operations on top of IBaseAuth's third-party ones: password, SMS,
 * credit and automatic login; requesting and verifying SMS, voice and email codes; registration,
 * phone binding, password reset and profile update; and logout plus listener registration. Many
 * operations come as overload pairs where the longer form adds an areaCode or an extra string.
 * Results arrive in two ways: methods with an Int return hand back a code at once, while the rest
 * report only through the IAuthCallBack, ISmsCallback or IUserInfoCallBack passed in, or through
 * the listener given to setEventListener.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.IAuthCallBack
import tv.athena.auth.api.IAuthListener
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.IUserInfoCallBack

/**
 * @brief uid auth 用户登录管理
 */
internal interface IAuth: IBaseAuth{
    fun  autoLogin() //自动登录
    fun autoLoginNow():Int // 在uid业务时自动登录，返回错误码

    fun loginWithPassword(account: String, password: String): Int //密码登录
    fun loginWithPassword(phone: String, password: String, areaCode: String): Int
    fun loginWithSms(type: Int, phone: String, smsCode: String)
    fun loginWithSms(type: Int, phone: String, areaCode: String, smsCode: String)

    fun requestSmsCode(type: Int, phone: String)
    fun requestSmsCode(type: Int, phone: String, extra: String)
    /**
     * Returns a code at once and also reports through smsCallback, so a caller deals with both
     * results.
     */
    fun requestSmsWithBusiType(callType: Int,phoneNum: String, areaCode: String, busiType : Int, callBackUrl: String, smsCallback: ISmsCallback): Int
    fun requestEmailCode(phoneNum: String, busiType: Int, AreaCode: String, netCallBack :IAuthCallBack)
    fun requestEmailCode(phoneNum: String, busiType: Int, netCallBack : IAuthCallBack)
    fun requestVoiceCode(type: Int, phone: String)
    fun requestVoiceCode(type: Int, phone: String, extra: String)
    /**
     * 验证短信验证码
     * @param code 验证码
     * @param busiType 业务类型
     */
    fun verifySmsCode(codeType: Int, phone: String, code: String, busiType: Int, busiExtra: String, netCallBack: IAuthCallBack):Int

    /**
     * The longer overload takes a second phone string, Phone, besides phoneNum.
     */
    fun verifyEmailCode(phoneNum: String, code: String, busiType: Int, Phone: String, netCallBack : IAuthCallBack):Int // 校验验证码是否合法
    fun verifyEmailCode(phoneNum: String, code: String, busiType: Int, netCallBack : IAuthCallBack):Int
    /**
     * 供客户端自动登录
     *
     * @param uid      uid
     */
    fun creditLogin(uid: Long)
    fun creditLogin(uid: Long,credit:String)

    fun registerByVerifyCode(phone:String, smscode:String, password:String, netCallBack: IUserInfoCallBack)//手机注册账户验证码
    fun registerByVerifyCode(phone:String, smscode:String, password:String,extra:String, netCallBack: IUserInfoCallBack)//手机注册账户验证码

    /**
     * Besides the Int result, the outcome of the binding arrives through netCallBack; extInfo
     * carries extra string pairs as a mutable map.
     */
    fun bindPhoneByToken(token: String, uid: Long,
                         type: String, account: String, sign: String, userType: String, token2:String,uid2: String,extInfo:MutableMap<String,String>,netCallBack: IAuthCallBack): Int


    fun modifyPwdByVerifyCode(phoneNum: String, code: String, pwd: String,callback:IAuthCallBack): Int  //找回密码账户验证
    fun modifyPwdByVerifyCode(phoneNum: String, code: String, pwd: String, areaCode: String, callback:IAuthCallBack): Int  //找回密码账户验证

    fun updateUser(uid: Long, nickName:String, thumb: String, byPass:Boolean)//更新自己的账户信息


    fun getOTP(sign:String):String //一次性动态验证码

    fun logout()

    fun onBusinessFail(uid:Long,resultCode:Int,message:String)

    fun setEventListener(listener: IAuthListener, keepSession: Boolean) // 设置事件监听
    fun removeEventListener(listener: IAuthListener)
}
