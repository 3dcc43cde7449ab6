package testing

import app.user.UserHelper
import signin.SignInServer
import tv.athena.auth.api.Auth

/** Logs a user in with an SMS code through the app's auth API (the code from the sign-in stand-in). */
object SmsLogin {
    fun login(phone: String) {
        Auth.requestSmsCode(86, phone, "")
        TestBackend.waitFor("the SMS code") { SignInServer.lastSmsCode("0086$phone") != null }
        Auth.loginWithSms(86, phone, SignInServer.lastSmsCode("0086$phone")!!)
        TestBackend.waitFor("the login") { UserHelper.isLogin && UserHelper.uid == SignInServer.uidOf("0086$phone") }
    }
}
