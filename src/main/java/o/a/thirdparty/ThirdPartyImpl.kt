/*
 * Dispatches third-party logins to a ThirdPartyLogin for each product and relays their outcomes.
 * setupProducts registers this object globally and prepares each product on a throwaway instance.
 * Later calls go through getLogin, which keeps one currentLogin shared by all operations. Starting
 * a login registers activityResultCallback on the activity and passes this object as the listener.
 * Outcomes then reach the single eventListener, and the login is released or logged out, with a
 * stat reported under statId.
 */
package o.a.thirdparty

import android.content.Intent
import app.thirdparty.qq.QqLoginProvider
import app.core.thirdparty.impl.wechat.WeChatLogin
import app.support.util.StatsReporter
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdParty
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThridPartyTakeANumberListener
import tv.athena.thirdparty.api.ThirdParty
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.facebook.FacebookLogin
import tv.athena.thirdparty.impl.google.GoogleLogin
import tv.athena.thirdparty.impl.instagram.InstagramLogin
import tv.athena.thirdparty.impl.line.LineLogin
import tv.athena.thirdparty.impl.snapchat.SnapChatLogin
import tv.athena.thirdparty.impl.twitch.TwitchLogin
import tv.athena.thirdparty.impl.twitter.TwitterLogin
import tv.athena.thirdparty.impl.unbind.UnbindLogin
import tv.athena.thirdparty.impl.vk.VKLogin
import tv.athena.thirdparty.impl.weibo.WeiBoLogin

internal object ThirdPartyImpl : IThirdParty, IThirdPartyListener {

    private var TAG = "ThirdPartyImpl"

    /**
     * Stat id used for every report; setStatId replaces it, and ThirdPartyConfig.setSCode calls
     * setStatId.
     */
    private var statId = 50228

    /**
     * Grows on every setupProducts call, so a repeated call re-prepares earlier products and adds
     * duplicates.
     */
    private val products = mutableListOf<ThirdPartyProduct>()

    private val activityResultCallback = object : ActivityResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
            KLog.i(TAG, "mActivityResultCallback")
            // Results go to whichever login is current; when there is none, the result is reported
            // as not consumed.
            return currentLogin?.handleActivityResult(requestCode, resultCode, data) ?: false
        }

        override fun onDestroy() {
            // Releases the current login when the activity is destroyed, but leaves currentLogin
            // set.
            currentLogin?.release()
        }
    }

    internal fun setStatId(statId: Int) {
        this.statId = statId
    }

    internal fun setupProducts(products: List<ThirdPartyProduct>) {
        this.products.addAll(products)
        ThirdParty.mThirdPartyImpl = this
        ThirdPartyHolder.thirdParty = this
        for (product in this.products) {
            try {
                // With cache false a fresh instance is built and not kept, so the instance that
                // was prepared is never the one later used to log in.
                obtainLogin(product, false)?.prepare()
            } catch (e: Throwable) {
                KLog.e(TAG, "init $product product error.", e)
            }
        }
    }

    /**
     * Shared by all login operations; it is set only through getLogin and cleared only by logout
     * with NONE.
     */
    private var currentLogin: ThirdPartyLogin? = null

    private fun getLogin(product: ThirdPartyProduct): ThirdPartyLogin? {
        return obtainLogin(product, true)
    }

    // With cache set, the login for the product is reused or becomes the current one.
    private fun obtainLogin(product: ThirdPartyProduct, cache: Boolean): ThirdPartyLogin? {
        val current = currentLogin
        // Example: while a GoogleLogin is current, getLogin(GOOGLE) returns it, whereas
        // getLogin(FACEBOOK) builds a FacebookLogin that replaces it.
        if (cache && current != null && current.product == product) {
            return current
        }
        // Any product not listed here, NONE included, gets a DefaultThirdPartyLogin whose actions
        // do nothing.
        val login = when (product) {
            ThirdPartyProduct.FACEBOOK -> FacebookLogin(product)
            ThirdPartyProduct.VK -> VKLogin(product)
            ThirdPartyProduct.INSTAGRAM -> InstagramLogin(product)
            ThirdPartyProduct.TWITTER -> TwitterLogin(product)
            ThirdPartyProduct.TWITCH -> TwitchLogin(product)
            ThirdPartyProduct.GOOGLE -> GoogleLogin(product)
            ThirdPartyProduct.WEIBO -> WeiBoLogin(product)
            ThirdPartyProduct.LINE -> LineLogin(product)
            ThirdPartyProduct.QQ -> QqLoginProvider(product)
            ThirdPartyProduct.WECHAT -> WeChatLogin(product)
            ThirdPartyProduct.SNAPCHAT -> SnapChatLogin(product)
            else -> DefaultThirdPartyLogin(product)
        }
        if (!cache) {
            return login
        }
        currentLogin = login
        return currentLogin
    }

    override fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        KLog.i(TAG, "start thirdParty $product")
        // The callback must be on the activity before login starts so that its result reaches
        // currentLogin. Passing this as the listener routes the outcome back to onCancel or the
        // onTPL methods.
        activity.addActivityResultCallback(activityResultCallback)
        getLogin(product)?.startLogin(activity, this)
        reportStat(product, "click")
    }

    override fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, param: T) {
        activity.addActivityResultCallback(activityResultCallback)
        // The default startLoginBySdk does nothing, so only logins that override it act on param.
        getLogin(product)?.startLoginBySdk(activity, this, param)
        StatsReporter.report(statId, "thirdPartyBySdkApi${product.key}", "click", 1)
    }

    override fun unBindThirdToken(
        activity: AeFragmentActivity,
        appId: String,
        deviceId: String,
        otpTicket: String,
        region: String,
        clientSys: String,
        product: ThirdPartyProduct
    ) {
        // Unbinding uses its own UnbindLogin and leaves currentLogin, the activity callback and
        // stats untouched.
        UnbindLogin(product, appId, deviceId, otpTicket, region, clientSys).unBindProduct(activity)
    }

    override fun logout(product: ThirdPartyProduct) {
        KLog.i(TAG, "logout, $product")
        // A real product is logged out through getLogin, which may create a new login and keep it
        // as current. NONE logs out whatever is current and clears it.
        if (product != ThirdPartyProduct.NONE) {
            getLogin(product)?.logout()
        } else {
            currentLogin?.logout()
            currentLogin = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return activityResultCallback.onActivityResult(requestCode, resultCode, data)
    }

    private var eventListener: IThirdPartyListener? = null
    override fun setEventListener(listener: IThirdPartyListener) {
        this.eventListener = listener
    }

    override fun removeEventListener() {
        this.eventListener = null
    }

    override fun takeANumber(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        listener: IThridPartyTakeANumberListener
    ) {
        getLogin(product)?.startTakeANumber(activity, listener)
    }

    override fun onCancel(product: ThirdPartyProduct) {
        KLog.i(TAG, "onCancel product $product")
        // The listener hears the outcome before the login is released, and currentLogin stays set
        // afterwards.
        eventListener?.onCancel(product)
        getLogin(product)?.release()
        reportStat(product, "cancel")
    }

    override fun onTPLFailed(product: ThirdPartyProduct, result: ThirdPartyFailResult, throwable: Throwable) {
        KLog.i(TAG, "onTPLFailed product $product, error:, $throwable")
        eventListener?.onTPLFailed(product, result, throwable)
        getLogin(product)?.logout()
        // Both calls reach the same instance, because the first getLogin made it current.
        getLogin(product)?.release()
        reportStat(product, "fail")
    }

    override fun onTPLSuccess(product: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {
        KLog.i(TAG, "onTPLSuccess product $product, userInfo $userInfo")
        eventListener?.onTPLSuccess(product, userInfo)
        getLogin(product)?.release()
        reportStat(product, "suc")
    }

    private fun reportStat(product: ThirdPartyProduct, event: String) {
        // Example: a success for a product whose key is k reports event suc under thirdParty plus
        // k, with count 1, to statId.
        StatsReporter.report(statId, "thirdParty${product.key}", event, 1)
    }
}
