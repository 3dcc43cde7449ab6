/*
 * Contract behind the ThirdParty facade. It registers one event listener, starts a provider login
 * or a provider SDK call, takes a number, logs out, unbinds a token, and receives activity
 * results.
 */
package tv.athena.thirdparty.api

import android.content.Intent

import tv.athena.platform.components.AeFragmentActivity

interface IThirdParty {
    fun setEventListener(listener: IThirdPartyListener)
    fun removeEventListener()
    fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct)
    /**
     * T is not constrained here; param is passed through to the implementation as given.
     */
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, param: T)
    fun logout(product: ThirdPartyProduct)
    fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener)
    /**
     * The ThirdParty facade always passes the fixed string android as imei.
     */
    fun unBindThirdToken(activity: AeFragmentActivity, appID: String, deviceId: String, otpTicket: String, region: String, imei: String, product: ThirdPartyProduct)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
