/*
 * Callback-taking forms of third-party login: one starts from an activity and product, the other
 * from an existing token and sign value.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.IThirdLoginCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

internal interface IThirdAuth {
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, uid: String, callback: IThirdLoginCallback)//第三方服务登录

    fun thirdLogin(pType: String, token: String, userType: Int, uid: String, account: String, sign: String, callback: IThirdLoginCallback): Int
}
