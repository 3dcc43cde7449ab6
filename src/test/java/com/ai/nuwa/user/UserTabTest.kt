/*
 * Covers the me tab and the user screens behind it: WeChat and QQ login, nickname and avatar
 * changes, bought records, membership payment and account deletion, each checked against what
 * TestBackend stores. A Robolectric shadow routes WXAPIFactory.createWXAPI to WeChatApp, and
 * instrumenting that package lets the shadow reach the SDK class. The QQ server is started once
 * and its baseUrl published through a system property. Each test starts logged out, logs in the
 * way a user would (meTab, loginScreen, loginWithWeChat) or through SmsLogin, and waits with
 * waitFor for state that arrives asynchronously.
 */
package com.ai.nuwa.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.axis.AxisServices
import app.http.HostRewriteInterceptor
import app.user.UserHelper
import c.k.b.util.Prefs
import com.ai.nuwa.app.MainActivity
import com.ai.nuwa.common.widget.BottomListDialog
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.ResultCodeType
import com.ai.nuwa.pay.wechat.WXPayEntryActivity
import com.ai.nuwa.user.api.UserService
import com.ai.nuwa.user.bean.MemberGoods
import com.ai.nuwa.user.login.AccountManageActivity
import com.ai.nuwa.user.login.LoginActivity
import com.ai.nuwa.user.member.MemberActivity
import com.ai.nuwa.user.profile.ModifyNicknameActivity
import com.ai.nuwa.user.profile.UserProfileActivity
import com.ai.nuwa.user.record.BuyMaterialRecordActivity
import app.core.thirdparty.impl.wechat.WeChatLogin
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.QqAuthority
import com.tencent.tauth.QqOpenApi
import com.yy.bimodule.resourceselector.resource.ResourceSelectorActivity
import com.yy.bimodule.resourceselector.resource.loader.LocalResource
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.SmsLogin
import testing.TestBackend
import testing.TestBackend.waitFor
import tv.athena.core.sly.Sly
import tv.athena.thirdparty.impl.wechat.WXEntryActivity
import wechat.WeChatApp
import java.io.File
import java.time.Duration

/** WeChatPay asks the SDK's factory for its api: here that is the WeChat app stand-in. */
@Implements(WXAPIFactory::class)
class ShadowWXAPIFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun createWXAPI(context: Context, appId: String): IWXAPI = WeChatApp.api(context, appId)
    }
}

/** The me tab, login screen, profile, records, membership and account, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWXAPIFactory::class], instrumentedPackages = ["com.tencent.mm.opensdk.openapi"])
class UserTabTest {

    /**
     * JUnit calls this after every test, failed ones included.
     */
    @After
    fun settle() = TestBackend.settle()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
            // Reading qq here runs its lazy start, so the property carries the baseUrl of a
            // running server before any test logs in.
            System.setProperty(HostRewriteInterceptor.QQ_HOST_PROPERTY, qq.baseUrl())
        }

        /** QQ's user-info server stand-in, for the whole run. */
        private val qq by lazy { QqOpenApi.start(0) }
    }

    /**
     * Both are getters, so each read sees the current server and the latest toast; toast is null
     * when no toast has been shown.
     */
    private val backend get() = TestBackend.server
    private val toast get() = ShadowToast.getTextOfLatestToast()?.toString()

    @Before
    fun setUp() {
        Prefs.putBooleanResCommit(com.ai.nuwa.app.R.string.app_sp_user_privacy_protocol_show, true)
        // Reassigned before every test so login code gets its api from WeChatApp.api.
        WeChatLogin.apiFactory = { c, id -> WeChatApp.api(c, id) }
        // Each test starts logged out (the login state outlives a test's Application here).
        if (UserHelper.isLogin) {
            AxisServices.getService(UserService::class.java)!!.logout()
            // Waits until the logout has taken effect before the test goes on.
            waitFor("the logout") { !UserHelper.isLogin }
        }
    }

    /**
     * Builds a fresh MainActivity on every call and returns the me fragment's view, after idling
     * the main looper so the tab switch is committed.
     */
    private fun meTab(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.ai.nuwa.app.R.id.main_tab_me).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return main.supportFragmentManager.findFragmentByTag("me")!!.requireView()
    }

    /** The login screen, as the me tab's login entry leads to it. */
    private fun loginScreen(tab: View): LoginActivity {
        tab.findViewById<View>(R.id.buyMaterialRecordLayout).performClick()
        // Looks at the application's shadow first and at the activity's only if that is null;
        // whichever recorded the start, its target must be LoginActivity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(tab.context as android.app.Activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Logs in with WeChat from the login screen. */
    private fun loginWithWeChat(tab: View, openId: String) {
        val login = loginScreen(tab)
        login.findViewById<View>(R.id.wxLoginTv).performClick()
        // The answer is given only once WeChatApp holds a pending request.
        waitFor("the WeChat hand-over") { WeChatApp.pendingRequest() != null }
        Robolectric.buildActivity(WXEntryActivity::class.java, WeChatApp.answer(openId)).create()
        // login.isFinishing confirms the login screen closed itself after the login.
        waitFor("the login") { UserHelper.isLogin && login.isFinishing }
    }

    @Test
    fun loggedOutTabOffersLoginAndWeChatLoginShowsTheServersUser() {
        val tab = meTab()
        // Logged out, the tab hides the user id line.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.userIdTv).visibility)
        loginWithWeChat(tab, "wx-openid-tab")
        val uid = AxisServices.getService(UserService::class.java)!!.getUid()
        // The nickname must equal the backend's record for the new uid, and the id line must
        // contain that uid.
        waitFor("the user on the tab") { tab.findViewById<TextView>(R.id.nicknameTv).text.toString() == backend.user(uid).nickname }
        assertTrue(tab.findViewById<TextView>(R.id.userIdTv).text.contains(uid.toString()))
    }

    @Test
    fun cancelledWeChatHandOverLeavesTheLoginScreenOpenAndLoggedOut() {
        val tab = meTab()
        tab.findViewById<View>(R.id.buyMaterialRecordLayout).performClick()
        // Unlike loginScreen, this reads the intent only from the activity's shadow.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(tab.context as android.app.Activity).nextStartedActivity).setup().get()
        login.findViewById<View>(R.id.wxLoginTv).performClick()
        waitFor("the WeChat hand-over") { WeChatApp.pendingRequest() != null }
        // A cancelled answer must close the entry activity, leave the login screen open and the
        // user logged out.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, WeChatApp.cancel()).create().get()
        waitFor("the hand-over to close") { entry.isFinishing }
        assertFalse(UserHelper.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun qqLoginShowsTheNameQqGives() {
        val tab = meTab()
        val login = loginScreen(tab)
        // QQ login needs no hand-over step here; the nickname from QqAuthority must reach both the
        // tab and the backend's record.
        login.findViewById<View>(R.id.qqLoginTv).performClick()
        waitFor("the login") { UserHelper.isLogin && login.isFinishing }
        waitFor("the QQ name on the tab") { tab.findViewById<TextView>(R.id.nicknameTv).text.toString() == QqAuthority.NICKNAME }
        assertEquals(QqAuthority.NICKNAME, backend.user(UserHelper.uid).nickname)
    }

    @Test
    fun cancelledQqLoginStaysLoggedOut() {
        val login = loginScreen(meTab())
        // The cancel flag is reset in finally, so later tests get a normal QQ login.
        QqAuthority.setCancelLogin(true)
        try {
            login.findViewById<View>(R.id.qqLoginTv).performClick()
            // Long enough in real time for a login that went on anyway to arrive.
            repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        } finally {
            QqAuthority.setCancelLogin(false)
        }
        // The wait above passed in real and looper time without a login arriving.
        assertFalse(UserHelper.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun nicknameChangeReachesTheServerAndTheTabAndAnEmptyOneIsRefused() {
        val tab = meTab()
        loginWithWeChat(tab, "wx-openid-nick")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.nicknameLayout).performClick()
        val edit = Robolectric.buildActivity(ModifyNicknameActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val menu = edit.getToolbar()!!.menu
        // Spaces alone count as empty: saving is refused with a toast, compared as exact text, and
        // the editor stays open.
        edit.findViewById<EditText>(R.id.nicknameEt).setText("   ")
        menu.performIdentifierAction(R.id.menuSave, 0)
        assertFalse(edit.isFinishing)
        assertEquals("昵称不能为空哦", toast)

        // A valid name closes the editor, then must show on the tab and be stored at the backend.
        edit.findViewById<EditText>(R.id.nicknameEt).setText("Alice")
        menu.performIdentifierAction(R.id.menuSave, 0)
        waitFor("the save") { edit.isFinishing }
        waitFor("the tab") { tab.findViewById<TextView>(R.id.nicknameTv).text.toString() == "Alice" }
        assertEquals("Alice", backend.user(UserHelper.uid).nickname)
    }

    @Test
    fun smsLoginShowsTheServersUserOnTheTab() {
        val tab = meTab()
        // SmsLogin logs in without any login screen; the tab must still pick up the server's
        // nickname.
        SmsLogin.login("13800000017")
        waitFor("the user on the tab") { tab.findViewById<TextView>(R.id.nicknameTv).text.toString() == backend.user(UserHelper.uid).nickname }
    }

    @Test
    fun anAlbumPictureBecomesTheAvatarAtTheServerAndForTheTab() {
        meTab()
        SmsLogin.login("13800000019")
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        profile.findViewById<View>(R.id.avatarLayout).performClick()
        // The sheet's second row: "Choose from album".
        fun views(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // views lists the whole dialog tree in pre-order; the first view whose ItemTag index is 1
        // is clicked.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it.tag as? BottomListDialog.ItemTag)?.index == 1 }.performClick()
        // The recorded start-for-result keeps the request, so receiveResult below routes the
        // answer back to the profile.
        val picker = shadowOf(profile).nextStartedActivityForResult
        assertEquals(ResourceSelectorActivity::class.java.name, picker.intent.component!!.className)
        // A 64-byte file holding bytes 0 to 63 is returned under select_result, so the upload can
        // be compared byte for byte.
        val picture = File(profile.cacheDir, "me.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val picked = arrayListOf(LocalResource().apply { path = picture.path; type = 1 })
        shadowOf(profile).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().putExtra("select_result", picked))

        // The avatar counts as changed once it holds an /oss/ URL; the backend's user icon must be
        // that URL.
        waitFor("the new avatar") { UserHelper.userInfo.avatar.contains("/oss/") }
        assertEquals(UserHelper.userInfo.avatar, backend.user(UserHelper.uid).icon)
        // The stored object key is oss/ plus the URL part after /oss/, so an avatar ending in
        // /oss/a.png is looked up as oss/a.png, and it must hold the picture's bytes.
        assertArrayEquals(picture.readBytes(), backend.objects()["oss/" + UserHelper.userInfo.avatar.substringAfter("/oss/")])
    }

    @Test
    fun boughtRecordsListTheServersMaterials() {
        loginWithWeChat(meTab(), "wx-openid-rec")
        // Marking m001 paid for this user before the page opens makes it the only expected record.
        backend.setPaid(UserHelper.uid, "m001", true)
        val page = Robolectric.buildActivity(BuyMaterialRecordActivity::class.java).setup().get()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as com.ai.nuwa.common.widget.MaterialListAdapter
        waitFor("the records") { adapter.data.isNotEmpty() }
        assertEquals(listOf("m001"), adapter.data.map { it.biId })
    }

    @Test
    fun membershipStaysUnpaidUnlessTheServerSaysPaid() {
        loginWithWeChat(meTab(), "wx-openid-vip")
        val page = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        waitFor("the goods") { page.findViewById<View>(R.id.goodsLayout).visibility == View.VISIBLE }
        // The pay button is pressed twice: a cancelled payment shows the cancel toast, a failed
        // one a toast starting with Payment failed.
        page.findViewById<View>(R.id.payBtn).performClick()
        waitFor("the pay request") { WeChatApp.pendingPayRequest() != null }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, WeChatApp.cancelPay()).create()
        waitFor("the cancel") { toast == page.getString(R.string.user_pay_cancel) }
        page.findViewById<View>(R.id.payBtn).performClick()
        waitFor("the second pay request") { WeChatApp.pendingPayRequest() != null }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, WeChatApp.failPay("declined")).create()
        waitFor("the failure") { toast?.startsWith("Payment failed") == true }
        // Neither attempt makes the user a member, and the backend must hold exactly two orders
        // for this uid, one per press.
        assertFalse(UserHelper.isVip)
        assertEquals(2, backend.orders().count { it.uid == UserHelper.uid })

        // Test code alone may mark the order paid; the app then refreshes the user.
        val goods = (page.findViewById<View>(R.id.goods1Layout).tag as MemberGoods).goodsId
        backend.setPaid(UserHelper.uid, goods, true)
        Sly.postMessage(PayResultEvent(PayResult(goods, ResultCodeType.WeChatPay, 0, "")))
        // Idling 1600 ms of main-looper time lets work the event posted with a delay run before
        // membership is awaited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        waitFor("membership") { UserHelper.isVip }
    }

    @Test
    fun deletingTheAccountLogsOut() {
        val tab = meTab()
        loginWithWeChat(tab, "wx-openid-del")
        val uid = UserHelper.uid
        val page = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        page.findViewById<View>(R.id.destroyAccountLayout).performClick()
        // Deletion goes through two dialogs; the latest dialog is read again after the first
        // click, so the second click lands on the dialog the first one opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.leftBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.leftBtn).performClick()
        waitFor("the logout") { page.isFinishing && !UserHelper.isLogin }
        // After deletion the backend has no user under the saved uid.
        assertEquals(null, backend.user(uid))
        assertNotNull(tab)
    }
}
