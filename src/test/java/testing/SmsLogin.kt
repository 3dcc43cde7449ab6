package testing

import app.user.UserHelper
import signin.SignInServer
import tv.athena.auth.api.Auth

/** Logs a user in with an SMS code through the app's auth API (the code from the sign-in stand-in). */
object SmsLogin {
    fun login(phone: String) {
        // The app sets its auth up on start, after reading the saved user; a request before that goes nowhere.
        var next = 0L
        TestBackend.waitFor("the SMS code") {
            if (System.currentTimeMillis() > next) Auth.requestSmsCode(86, phone, "").also { next = System.currentTimeMillis() + 3000 }
            SignInServer.lastSmsCode("0086$phone") != null
        }
        Auth.loginWithSms(86, phone, SignInServer.lastSmsCode("0086$phone")!!)
        TestBackend.waitFor("the login") { UserHelper.isLogin && UserHelper.uid == SignInServer.uidOf("0086$phone") }
    }
}
