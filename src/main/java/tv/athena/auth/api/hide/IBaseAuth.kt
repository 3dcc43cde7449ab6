/*
 * Declares the third-party account operations shared by the uid interfaces: logging in, binding
 * and unbinding with a ThirdPartyProduct from an AeFragmentActivity, binding a phone, and two
 * token-based third-party login methods with identical parameters.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.IBindCallback
import tv.athena.auth.api.IBindThirdTokenCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

internal interface IBaseAuth {
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, uid: String)//第三方服务登录
    fun bindThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, uid: String, callback: IBindThirdTokenCallback)//第三方服务绑定
    /**
     * Because bindType has a default but openId and nickName follow it, callers who omit bindType
     * must pass those two by name.
     */
    fun unbindThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, token: String ,bindType:String = "",openId : String, nickName : String)//第三方服务解绑
    fun bindPhone(type: Int, phone: String, smsCode: String, callback: IBindCallback)
    fun loginThirdPartyWithBindPhone(activity: AeFragmentActivity, product: ThirdPartyProduct, uid: String)

    fun thirdLoginWithBindPhone(pType: String, token: String, userType: Int, uid: String, account: String, sign: String): Int

    fun thirdLogin(pType: String, token: String, userType: Int, uid: String, account: String, sign: String): Int
}
