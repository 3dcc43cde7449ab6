/*
 * Static entry point for forwarding activity results to the registered third-party handler; it
 * returns false until setupProducts has set thirdParty.
 */
package o.a.thirdparty

import android.content.Intent
import tv.athena.thirdparty.api.IThirdParty

object ThirdPartyHolder {

    internal var thirdParty: IThirdParty? = null

    @JvmStatic
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent) =
        thirdParty?.onActivityResult(requestCode, resultCode, data) ?: false
}
