/*
 * Runs QQ login through the Tencent SDK and reports the result to an IThirdPartyListener as
 * ThirdPartyUserInfo. startLogin stores the listener and builds a Tencent instance from the
 * consumer key resource, or from DefaultKeys when that resource is empty. It then either reuses a
 * valid session or starts the SDK login. The SDK answer comes back through handleActivityResult
 * into uiListener, and a complete answer leads to fetchUserInfo, which requests the profile
 * through IHttp. release clears both the instance and the listener, so callbacks that arrive after
 * it report nothing.
 */
package app.thirdparty.qq

import android.content.Intent
import android.net.Uri
import app.axis.AxisServices
import o.a.thirdparty.ThirdPartyLogin
import app.thirdparty.packages.PackageUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONException
import org.json.JSONObject
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.http.api.IHttp
import tv.athena.thirdparty.http.api.IHttpCallback
import tv.athena.util.RuntimeInfo

/**
 * QQ三方登录
 *
 */
class QqLoginProvider(product: ThirdPartyProduct) : ThirdPartyLogin(product) {

    companion object {
        private const val TAG = "QQLogin"
        private const val QQ_KEY = "com.tencent.mobileqq.CONSUMER_KEY"
        private const val QQ_PACKAGE_NAME = "com.tencent.mobileqq"
    }

    /**
     * This is null until startLogin runs and again after release; every use is a safe call, so
     * calls made in between do nothing.
     */
    private var tencent: Tencent? = null
    /**
     * The listener is kept from startLogin so SDK and HTTP callbacks that arrive later can report;
     * each startLogin replaces it.
     */
    private var listener: IThirdPartyListener? = null
    override val product: ThirdPartyProduct = product

    override fun release() {
        tencent = null
        listener = null
    }

    override fun startLogin(activity: AeFragmentActivity, listener: IThirdPartyListener) {
        this.listener = listener
        val key = PackageUtils.getStringOrDefault(RuntimeInfo.getAppContext(), QQ_KEY, "")
        // An empty string means the key resource was missing, so DefaultKeys.defaultConsumerKey is
        // used; fetchUserInfo makes the same choice.
        tencent = Tencent.createInstance(if (key == "") DefaultKeys.defaultConsumerKey else key, RuntimeInfo.getAppContext())
        // With a valid session the login UI is skipped, and the stored token and openId go
        // straight to fetchUserInfo.
        if (tencent?.isSessionValid == true) {
            val token = tencent?.accessToken ?: ""
            val openId = tencent?.openId ?: ""
            fetchUserInfo(token, openId)
        } else {
            tencent?.login(activity, "all", uiListener)
        }
    }

    override fun logout() {
        tencent?.logout(RuntimeInfo.getAppContext())
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // only the request codes answered by the QQ SDK are handled here
        return if (requestCode == 11101 || requestCode == 10102) {
            // Passing uiListener routes the SDK result into onComplete, onError or onCancel;
            // returning true tells the caller the result was consumed.
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener)
            true
        } else {
            false
        }
    }

    private val uiListener = object : IUiListener {
        override fun onComplete(value: Any?) {
            if (value is JSONObject) {
                val token: String = value.optString("access_token", "")
                val openId: String = value.optString("openid", "")
                val expireIn: String = value.optString("expires_in", "")
                // All three fields must be non-blank; the openId, the token and its expiry are
                // stored on tencent before the profile fetch starts.
                if (token.isNotBlank() && openId.isNotBlank() && expireIn.isNotBlank()) {
                    tencent?.openId = openId
                    tencent?.setAccessToken(token, expireIn)
                    fetchUserInfo(token, openId)
                } else {
                    listener?.onTPLFailed(
                        product, ThirdPartyFailResult(
                            ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, 100001,
                            "login response msg empty"
                        ),
                        Exception("login response msg empty")
                    )
                }
            } else {
                // A null or non-JSON result lands here and reports the same code 100001 as an
                // incomplete JSON answer.
                KLog.e(TAG, "login qq response fail error=$value")
                listener?.onTPLFailed(
                    product, ThirdPartyFailResult(
                        ThirdPartyFailResult.FailType.THIRDPARTY_ARCH, 100001,
                        "login response error"
                    ), Exception("login response error")
                )
            }
        }

        override fun onError(error: UiError?) {
            KLog.e(
                TAG, "login qq fail. version: ${PackageUtils.getVersionName(QQ_PACKAGE_NAME)} " +
                        "errorCode=${error?.errorCode}, " +
                        "message:${error?.errorMessage}," +
                        " detail:${error?.errorDetail}"
            )
            // The SDK error code is offset by 100020, so an errorCode of -6 reports 100014 and a
            // null error reports 100020.
            listener?.onTPLFailed(
                product, ThirdPartyFailResult(
                    ThirdPartyFailResult.FailType.THIRDPARTY_SDK,
                    (error?.errorCode ?: 0) + 100020, "login sdk error"
                ), Exception(
                    "login sdk error"
                )
            )
        }

        override fun onCancel() {
            listener?.onCancel(product)
        }
    }

    /**
     * Every callback path below ends in onTPLSuccess, so login counts as successful once a token
     * and openId exist, and profile data only adds detail. If no IHttp service is registered, the
     * listener is never called.
     */
    private fun fetchUserInfo(token: String, openId: String) {
        val key = PackageUtils.getStringOrDefault(RuntimeInfo.getAppContext(), QQ_KEY, "")
        val url =
            "https://graph.qq.com/user/get_user_info?access_token=$token&oauth_consumer_key=${if (key == "") DefaultKeys.defaultConsumerKey else key}&openid=$openId"
        val http = AxisServices.getService(IHttp::class.java)
        http?.requestByGet(url, object : IHttpCallback {
            override fun onFailure(description: String, e: Throwable?) {
                KLog.e(TAG, "fetch user detail fail", e)
                // On a network failure the result carries a blank name, gender -1 and Uri.EMPTY.
                listener?.onTPLSuccess(product, ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, ""))
            }

            override fun onResponse(code: Int, content: String) {
                KLog.i(TAG, "response: $content")
                // Only a 200 response with a non-empty body is parsed; any other code takes the
                // bare-info branch.
                if (code == 200 && content.isNotEmpty()) {
                    try {
                        val userResult = JSONObject(content)
                        val username = userResult.optString("nickname", "") ?: ""
                        val genderStr = userResult.optString("gender", "") ?: ""
                        // 1 = male, 2 = female, -1 = unknown
                        val gender = when (genderStr) {
                            "男" -> 1
                            "女" -> 2
                            else -> -1
                        }
                        // figureurl_qq_2 is preferred and figureurl_qq_1 is read only when it is
                        // blank; if both are blank, Uri.parse receives an empty string.
                        var iconRaw = userResult.optString("figureurl_qq_2", "") ?: ""
                        if (iconRaw.isBlank()) {
                            iconRaw = userResult.optString("figureurl_qq_1", "") ?: ""
                        }
                        listener?.onTPLSuccess(
                            product,
                            ThirdPartyUserInfo(token, openId, username, gender, Uri.parse(iconRaw), "")
                        )
                    } catch (e: JSONException) {
                        // Malformed JSON is logged, and the result is still reported as success
                        // with only the token and openId.
                        KLog.i(TAG, "parse json fail in result: $e")
                        listener?.onTPLSuccess(product,
                            ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, ""))
                    }
                } else {
                    KLog.i(TAG, "fetch user detail is empty.")
                    listener?.onTPLSuccess(product,
                        ThirdPartyUserInfo(token, openId, "", -1, Uri.EMPTY, ""))
                }

            }
        })
    }
}
