/*
 * Callbacks for a third-party login attempt: success with user info, failure with a result and
 * throwable, or cancel.
 */
package tv.athena.thirdparty.api

interface IThirdPartyListener {
    fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo)
    fun onTPLFailed(product: ThirdPartyProduct, failResult: ThirdPartyFailResult, throwable: Throwable)
    fun onCancel(product: ThirdPartyProduct)
}
