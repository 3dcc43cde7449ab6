/*
 * Base contract for one product's login: startLogin reports its outcome through the listener, and
 * handleActivityResult tells whether it consumed a result. prepare, SDK login and take-a-number
 * default to doing nothing.
 */
package o.a.thirdparty

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdPartyProduct

abstract class ThirdPartyLogin(open val product: ThirdPartyProduct) {

    open fun prepare() = Unit

    abstract fun startLogin(activity: AeFragmentActivity, listener: IThirdPartyListener)

    open fun <T> startLoginBySdk(activity: AeFragmentActivity, listener: IThirdPartyListener, param: T) = Unit

    open fun startTakeANumber(activity: AeFragmentActivity, listener: IThridPartyTakeANumberListener) = Unit

    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    abstract fun logout()

    /**
     * ThirdPartyImpl calls this after every cancel, failure or success.
     */
    abstract fun release()
}
