package app.core.thirdparty.impl.wechat

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import o.a.thirdparty.ThirdPartyLogin
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo

/**
 * WeChat login: asks WeChat for an authorisation code (SendAuth); WeChat answers through
 * WXEntryActivity, which hands its intent here (request code 257) to be read by the SDK.
 */
class WeChatLogin(override val product: ThirdPartyProduct) : ThirdPartyLogin(product), IWXAPIEventHandler {

    companion object {
        private const val TAG = "WeChatLogin"
        const val ENTRY_REQUEST_CODE = 257

        /** The app's WeChat app id, set when the app starts. */
        @JvmStatic
        var appId = ""

        /** Makes the IWXAPI through which a login talks to WeChat. */
        @JvmStatic
        var apiFactory: (Context, String) -> IWXAPI = { context, id -> WXAPIFactory.createWXAPI(context, id, true) }
    }

    private var api: IWXAPI? = null
    private var listener: IThirdPartyListener? = null

    override fun startLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        this.listener = listener
        val wx = apiFactory(activity.applicationContext, appId)
        api = wx
        if (!wx.isWXAppInstalled) {
            listener.onTPLFailed(product, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                ThirdPartyFailResult.Code.ARCH_UNINSTALL, "WeChat is not installed"), IllegalStateException("WeChat is not installed"))
            return
        }
        wx.registerApp(appId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login_" + System.currentTimeMillis()
        if (!wx.sendReq(req)) {
            listener.onTPLFailed(product, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_ARCH,
                ThirdPartyFailResult.Code.ARCH_API_ERROR, "WeChat did not take the request"), IllegalStateException("sendReq failed"))
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        if (requestCode != ENTRY_REQUEST_CODE) return false
        return api?.handleIntent(data, this) ?: false
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        KLog.i(TAG, "onResp errCode=${resp.errCode}")
        val l = listener ?: return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val info = ThirdPartyUserInfo("", resp.openId ?: "", "", -1, Uri.EMPTY, "")
                info.code = (resp as? SendAuth.Resp)?.code ?: ""
                l.onTPLSuccess(product, info)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> l.onCancel(product)
            else -> l.onTPLFailed(product, ThirdPartyFailResult(ThirdPartyFailResult.FailType.THIRDPARTY_SDK, resp.errCode,
                resp.errStr ?: ""), IllegalStateException("WeChat auth failed: ${resp.errCode}"))
        }
    }

    override fun logout() {
        api?.unregisterApp()
    }

    override fun release() {
        listener = null
    }
}
