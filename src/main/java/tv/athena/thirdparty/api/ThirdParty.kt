/*
 * Static facade that forwards every call to the IThirdParty held in mThirdPartyImpl. While that
 * field is null, each call does nothing and reports nothing, so an implementation must be assigned
 * before use. The @JvmStatic annotations let Java callers use these as plain static methods.
 */
package tv.athena.thirdparty.api

import tv.athena.platform.components.AeFragmentActivity

object ThirdParty {
    /**
     * Public and mutable: whatever is assigned here receives every facade call, and assigning null
     * turns them all into no-ops.
     */
    var mThirdPartyImpl: IThirdParty? = null

    @JvmStatic
    fun setEventListener(listener: IThirdPartyListener) {
        mThirdPartyImpl?.setEventListener(listener)
    }

    @JvmStatic
    fun removeEventListener() {
        mThirdPartyImpl?.removeEventListener()
    }

    @JvmStatic
    fun thirdParty(activity: AeFragmentActivity,
                     product: ThirdPartyProduct) {
        mThirdPartyImpl?.thirdParty(activity, product)
    }

    @JvmStatic
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity,
                                 product: ThirdPartyProduct, data: T) {
        mThirdPartyImpl?.thirdPartyBySdkApi(activity, product, data)
    }

    @JvmStatic
    fun logout(product: ThirdPartyProduct) {
        mThirdPartyImpl?.logout(product)
    }

    @JvmStatic
    fun takeANumber (activity: AeFragmentActivity,
                    product: ThirdPartyProduct,
                    listener: IThridPartyTakeANumberListener) {
        mThirdPartyImpl?.takeANumber(activity, product, listener)
    }

    @JvmStatic
    fun unBind(activity: AeFragmentActivity,
               appId: String,
               deviceId: String = "",
               otpTicket: String,
               region: String,
               product: ThirdPartyProduct
    ) {
        // Maps to unBindThirdToken with imei fixed to android.
        mThirdPartyImpl?.unBindThirdToken(activity, appId, deviceId, otpTicket, region, "android", product)
    }
}
