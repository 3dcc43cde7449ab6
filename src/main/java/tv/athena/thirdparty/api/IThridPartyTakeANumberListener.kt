/*
 * Result callback for takeANumber: success carries user info; failure carries a
 * ThirdPartyFailResult plus a throwable.
 */
package tv.athena.thirdparty.api

interface IThridPartyTakeANumberListener {
    fun onTANSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo)
    fun onTANFailed(product: ThirdPartyProduct, failResult: ThirdPartyFailResult, throwable: Throwable)
}
