/*
 * Fallback login for products with no dedicated implementation: every action does nothing, the
 * listener is never called, and activity results are never consumed.
 */
package o.a.thirdparty

import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyProduct

class DefaultThirdPartyLogin(override val product: ThirdPartyProduct) : ThirdPartyLogin(product) {

    override fun startLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean = false

    override fun logout() {
    }

    override fun release() {
    }
}
