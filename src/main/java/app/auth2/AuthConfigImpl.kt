/*
 * Holds auth settings in a singleton whose chained setters each store a value and return the same
 * object. Nothing takes effect until apply(). apply() builds an AuthConfig from the risk, overseas
 * and sdkAccomplish flags and initializes AuthCore with the app context, appId, language and
 * anti-biz name. It then configures AuthImpl with the remaining fields and installs AuthModelImpl
 * as AuthModel's implementation. The fields live in an object, so they persist across calls, and
 * each apply() uses whatever values were set before it.
 */
package app.auth2

import app.udb.log.UdbLogger
import com.yy.platform.loginlite.AuthConfig
import com.yy.platform.loginlite.AuthCore
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.impl.AuthImpl
import tv.athena.util.RuntimeInfo

internal object AuthConfigImpl : IAuthConfig {

    private var sCode: Int = 0
    private var appId = ""
    private var smsLength = ""
    private var emailLength = ""
    private var language = LANG_EN_WW
    private var antiBizName: String? = null
    private var autoLogoutWhenKickOut: Boolean = true

    private var autoLogin = true
    private var enableRisk = true
    private var overseas: Boolean = false
    private var sdkAccomplish: Boolean = true


    override fun isAutoLogoutWhenKickOut(isAutoLogoutWhenKickOut: Boolean): IAuthConfig {
        autoLogoutWhenKickOut = isAutoLogoutWhenKickOut
        return this
    }

    override fun setAppId(appId: String): IAuthConfig {
        this.appId = appId
        return this
    }

    override fun setEmailLength(length: String): IAuthConfig {
        this.emailLength = length
        return this
    }

    override fun setLanguage(language: String): IAuthConfig {
        this.language = language
        return this
    }

    override fun setSCode(sCode: Int): IAuthConfig {
        this.sCode = sCode
        return this
    }

    override fun setSmsLength(length: String): IAuthConfig {
        this.smsLength = length
        return this
    }

    override fun apply(): Boolean {
        val authConfig = AuthConfig.AuthConfigBuilder()
            .setEnableRisk(enableRisk)
            .setSdkAccomplish(sdkAccomplish)
            .setOverseas(overseas)
            .build()
        // If enableAntiBiz was never called, an empty name is passed in place of null.
        val authCore = if (antiBizName != null) {
            AuthCore.init(RuntimeInfo.getAppContext(), appId, language, antiBizName, authConfig, UdbLogger())
        } else {
            AuthCore.init(RuntimeInfo.getAppContext(), appId, language, "", authConfig, UdbLogger())
        }
        //配置实现和授权方式
        AuthImpl.instance.configure(appId, authCore, smsLength, emailLength, sCode, autoLogoutWhenKickOut, autoLogin)
        //替换 impl 层实现
        AuthModel.authModelImpl = AuthModelImpl.instance
        // AuthImpl is configured and AuthModel is replaced even when init returns null. The result
        // only tells the caller whether an AuthCore was created.
        return authCore != null
    }

    /**
     * 是否开启内置风控
     */
    override fun setEnableRisk(enableRisk: Boolean): AuthConfigImpl {
        this.enableRisk = enableRisk
        return this
    }

    /**
     * 是否境外
     */
    override fun setOverseas(overseas: Boolean): AuthConfigImpl {
        this.overseas = overseas
        return this
    }

    /**
     * 是否独立使用
     */
    override fun setSdkAccomplish(sdkAccomplish: Boolean): AuthConfigImpl {
        this.sdkAccomplish = sdkAccomplish
        return this
    }

    /**
     * set the anti-biz name
     */
    override fun enableAntiBiz(antiBizName: String): AuthConfigImpl {
        this.antiBizName = antiBizName
        return this
    }

    /**
     * 是否开启自动登录
     */
    override fun isAutoLogin(autoLogin: Boolean): AuthConfigImpl {
        this.autoLogin = autoLogin
        return this
    }

    /**
     * Default language, used when setLanguage is never called.
     */
    private const val LANG_EN_WW = "en-ww"
}
