package tv.athena.auth

import android.os.Looper
import app.axis.AxisServices
import com.yy.platform.baseservice.YYServiceCore
import com.yy.platform.loginlite.proto.Errcode
import com.yy.platform.loginlite.proto.SmsLoginReq
import com.yy.platform.loginlite.proto.ThirdloginReq
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signin.SignInServer
import tv.athena.auth.api.Account
import tv.athena.auth.api.Auth
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.IBindThirdTokenCallback
import tv.athena.auth.api.AuthFailResult
import tv.athena.auth.api.IAuthService
import tv.athena.auth.api.ISmsCallback
import tv.athena.auth.api.ISmsLoginCallback
import tv.athena.auth.api.NextVerify
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

/** Login by SMS code through the auth API, the login core and the channel, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val phone = "13800000000"
    private val account = "0086$phone"

    @Before
    fun configure() {
        SignInServer.reset()
        // Auto login is turned off, so each test logs in explicitly.
        AxisServices.getService(IAuthService::class.java)!!.config().setAppId("10001").isAutoLogin(false).apply()
    }

    private fun settle() {
        // Waits up to 5000 ms for the service core to go idle, then runs what is due on the main
        // looper.
        YYServiceCore.awaitIdle(5000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun requestCode(): String {
        var sent: Int? = null
        Auth.requestSmsCode(86, phone, "", object : ISmsCallback {
            override fun onSuccess(result: Int) { sent = result }
            override fun onFail(failType: Int, code: Int, resCode: Int, description: String) = Unit
            override fun onNext(code: Int, subCode: Int, url: String, nextVerify: NextVerify) = Unit
        })
        settle()
        // sent is only set by onSuccess, so a failed or redirected request fails here.
        assertNotNull(sent)
        return SignInServer.lastSmsCode(account)!!
    }

    private class LoginResult : ISmsLoginCallback {
        var account: Account? = null
        var failCode: Int? = null
        override fun onSuccess(account: Account) { this.account = account }
        override fun onLoginFail(failType: AuthFailResult.FailType, code: Int, description: String) { failCode = code }
        override fun onBindFail(resCode: Int, code: Int, description: String) = Unit
        override fun onNext(code: Int, subCode: Int, msg: String?, nextVerify: NextVerify) = Unit
    }

    private fun login(code: String) = LoginResult().also {
        Auth.loginWithSms(86, phone, code, "", it)
        // The answer comes after the login and then the channel's bind.
        val deadline = System.currentTimeMillis() + 10_000
        // Settles again and again, up to 10 s, until one of the two callbacks fires. A timeout
        // leaves both null, for the assertions to catch.
        while (it.account == null && it.failCode == null && System.currentTimeMillis() < deadline) settle()
    }

    @Test
    fun smsCodeLoginReachesALoggedInAccountWithTheServersUid() {
        val result = login(requestCode())
        assertEquals(SignInServer.uidOf(account), result.account!!.userId)
        assertNull(result.failCode)
    }

    @Test
    fun wrongCodeFailsWithTheVerificationCodeError() {
        val code = requestCode()
        // Picks a code that differs from the real one, whichever code the server sent.
        val result = login(if (code == "000000") "111111" else "000000")
        assertNull(result.account)
        assertEquals(Errcode.VCODE_ERR_VALUE, result.failCode)
    }

    @Test
    fun loginMessagesRoundTripWithTheirFields() {
        val sms = SmsLoginReq.newBuilder().setUser(account).setSmscode("123456").build()
        // Parsing the serialized bytes must give back an equal message, with its named fields
        // readable.
        assertEquals(sms, SmsLoginReq.parseFrom(sms.toByteArray()))
        assertEquals("123456", SmsLoginReq.parseFrom(sms.toByteArray()).smscode)
        val third = ThirdloginReq.newBuilder().setChannel("wechat").setToken("t-1").setTokenType(2).build()
        val parsed = ThirdloginReq.parseFrom(third.toByteArray())
        assertEquals("wechat", parsed.channel)
        assertEquals(2, parsed.tokenType)
    }

    @Test
    fun bindingAThirdPartyThatFailsToAuthorizeReportsTheFailure() {
        // Installs a logged-in wechat account with user id 7, so the bind has a current account.
        AuthModel.updateCurrentAccount(Account.Builder().setUserId(7).setChannel("wechat").build())
        try {
            var failure: AuthFailResult? = null
            val activity = Robolectric.buildActivity(AeFragmentActivity::class.java).setup().get()
            // WeChat isn't installed here, so its authorization fails at once.
            Auth.bindThirdToken(activity, ThirdPartyProduct.WECHAT, "", object : IBindThirdTokenCallback {
                override fun onBindSuccess() = Unit
                override fun onBindFailed(failResult: AuthFailResult) { failure = failResult }
            })
            settle()
            assertNotNull(failure)
        } finally {
            // Resets to an empty account even when an assertion fails, so later tests don't start
            // with user 7.
            AuthModel.updateCurrentAccount(Account.Builder().build())
        }
    }
}
