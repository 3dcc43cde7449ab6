/*
 * Covers what the me tab of MainActivity leads to: logout after a WeChat login, the user protocol
 * web page and its error page, feedback with its attached logs, the manual upgrade check and patch
 * download, the remote config refresh alarm and deep links. setUp brings every test to the same
 * start: host property pointed at this class's backend, privacy flag set, WeChat login wired to
 * WeChatApp, any earlier login undone, then MainActivity built with its me tab selected.
 * Robolectric records started activities instead of starting them, so tests take the recorded
 * intent through openFromTab or started and build the target themselves. Results that arrive
 * asynchronously are awaited with waitFor.
 */
package com.ai.nuwa.setting

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import app.axis.AxisServices
import app.core.thirdparty.impl.wechat.WeChatLogin
import app.feature.marker.p.UpgradeServiceImpl
import app.router.SodaUriHandler
import app.update.UpdateManager
import app.user.UserHelper
import app.util.Router
import c.k.b.util.Prefs
import com.ai.nuwa.app.MainActivity
import com.ai.nuwa.common.widget.BottomListDialog
import com.ai.nuwa.feedback.FeedbackActivity
import com.ai.nuwa.upgrade.api.UpgradeService
import com.ai.nuwa.user.api.UserService
import com.ai.nuwa.user.login.LoginActivity
import com.ai.nuwa.webview.InternalWebViewActivity
import com.yy.patch.YYPatchService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.TestBackend.waitFor
import tv.athena.config.manager.AppConfig
import tv.athena.thirdparty.impl.wechat.WXEntryActivity
import wechat.WeChatApp
import java.io.File
import com.ai.nuwa.user.R as UserR

/** Settings (logout, protocol page, upgrade check), feedback, deep links and the remote config refresh, from the me tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun settle() = TestBackend.settle()

    companion object {
        // Touches TestBackend.server once before the class's tests run; only the access matters,
        // the value is dropped.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Both are set anew in setUp for every test; tab is the view of the fragment tagged me inside
     * main.
     */
    private lateinit var main: MainActivity
    private lateinit var tab: View

    @Before
    fun setUp() {
        // Each Robolectric sandbox (test classes with another @Config) has its own TestBackend and
        // sets the JVM-wide host to it: point code that reads the host per call back at ours.
        System.setProperty(app.core.net.ServiceFactory.HOST_PROPERTY, TestBackend.server.baseUrl())
        Prefs.putBooleanResCommit(com.ai.nuwa.app.R.string.app_sp_user_privacy_protocol_show, true)
        // Reassigned before every test so the login flow gets its api from WeChatApp.api with the
        // given context and id.
        WeChatLogin.apiFactory = { c, id -> WeChatApp.api(c, id) }
        // If an earlier test left a login, it is undone and the wait makes sure the logout has
        // taken effect before the activity is built.
        if (UserHelper.isLogin) {
            AxisServices.getService(UserService::class.java)!!.logout()
            waitFor("the logout") { !UserHelper.isLogin }
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.ai.nuwa.app.R.id.main_tab_me).performClick()
        // The tab click commits a fragment transaction; idling the main looper runs it so
        // findFragmentByTag finds the fragment, and !! fails setUp if it is still missing.
        shadowOf(Looper.getMainLooper()).idle()
        tab = main.supportFragmentManager.findFragmentByTag("me")!!.requireView()
    }

    /** Opens what the me tab's entry [id] starts. */
    private fun <T : Activity> openFromTab(id: Int, type: Class<T>): T {
        // The click must start exactly type, or the assertion fails before anything is built;
        // setup() then creates, starts and resumes the activity with the recorded intent.
        tab.findViewById<View>(id).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Checks the activity's shadow first, then the application's, as an activity may be started
     * from either context; nextStartedActivity removes the intent it returns, so each intent can
     * be read only once.
     */
    private fun started(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Depth-first search for the first view whose tag is a BottomListDialog.ItemTag with the given
     * text; the first match stops the walk, and null means no item carries that text.
     */
    private fun findItem(v: View, text: String): View? = when {
        (v.tag as? BottomListDialog.ItemTag)?.text == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findItem(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun logoutFromSettingsReturnsTheMeTabToLoggedOut() {
        // When logged out, the records entry opens LoginActivity, which is how this test reaches
        // the login screen.
        val login = openFromTab(UserR.id.buyMaterialRecordLayout, LoginActivity::class.java)
        login.findViewById<View>(UserR.id.wxLoginTv).performClick()
        waitFor("the WeChat hand-over") { WeChatApp.pendingRequest() != null }
        // Only create() is needed: building WXEntryActivity with the intent from WeChatApp.answer
        // completes the pending hand-over.
        Robolectric.buildActivity(WXEntryActivity::class.java, WeChatApp.answer("wx-openid-set")).create()
        waitFor("the login") { UserHelper.isLogin && tab.findViewById<View>(UserR.id.userIdTv).visibility == View.VISIBLE }

        val settings = openFromTab(UserR.id.settingLayout, SettingActivity::class.java)
        // Logout asks for confirmation and the right button confirms; afterwards the tab hides the
        // user id and the settings screen hides its own logout entry.
        settings.findViewById<View>(R.id.logoutLayout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightBtn).performClick()
        waitFor("the logged-out tab") { !UserHelper.isLogin && tab.findViewById<View>(UserR.id.userIdTv).visibility == View.GONE }
        assertEquals(View.GONE, settings.findViewById<View>(R.id.logoutLayout).visibility)
    }

    @Test
    fun userProtocolOpensTheInternalWebPageWithItsUrlAndTitle() {
        val settings = openFromTab(UserR.id.settingLayout, SettingActivity::class.java)
        settings.findViewById<View>(R.id.userProtocolLayout).performClick()
        val page = Robolectric.buildActivity(InternalWebViewActivity::class.java, started(settings)).setup().get()
        // The page URL and the toolbar title are checked against fixed values.
        assertEquals("http://app.example/index.php?r=web/userProtocol", page.url)
        assertEquals(settings.getString(R.string.setting_user_protocol), page.getToolbar()!!.title.toString())
        // The WebView is taken as the second child of the toolbar's parent; the dw-uid header it
        // was loaded with must equal the current uid as text.
        val web = shadowOf((page.getToolbar()!!.parent as ViewGroup).getChildAt(1) as WebView)
        assertEquals(UserHelper.uid.toString(), web.lastAdditionalHttpHeaders["dw-uid"])

        // A page that fails to load is replaced by the app's own error page.
        web.webViewClient.onReceivedError(null, -2, "no network", page.url)
        assertEquals("file:///android_asset/web_error.html", web.lastLoadedUrl)
        // Opening the asset fails the test if web_error.html is not packaged; the stream is closed
        // at once.
        page.assets.open("web_error.html").close()
    }

    @Test
    fun feedbackReachesTheBackendWithItsTextAndTypeAndAnEmptyTextIsRefused() {
        val page = openFromTab(UserR.id.feedbackLayout, FeedbackActivity::class.java)
        page.findViewById<View>(com.ai.nuwa.feedback.R.id.feedbackTypeLayout).performClick()
        // A type is chosen before the first submit, so the refusal below comes from the empty text
        // alone.
        findItem(ShadowDialog.getLatestDialog().window!!.decorView, "Suggestion")!!.performClick()
        // Counting first lets the test expect exactly one more feedback, whatever earlier tests
        // sent.
        val before = TestBackend.server.feedback().size
        page.findViewById<View>(com.ai.nuwa.feedback.R.id.submitBtn).performClick()
        // Empty content is refused with a toast and the page stays open.
        assertEquals(page.getString(com.ai.nuwa.feedback.R.string.feedback_content_empty_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)

        // Something the app logs (its network monitor hears a connectivity change).
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling delivers the broadcast on the main looper, so its log line is written before the
        // submit.
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<EditText>(com.ai.nuwa.feedback.R.id.contentEt).setText("Export stalls at 99%")
        page.findViewById<View>(com.ai.nuwa.feedback.R.id.submitBtn).performClick()
        // The page finishes only after sending, which marks when the backend can be inspected.
        waitFor("the feedback") { page.isFinishing }
        assertEquals(before + 1, TestBackend.server.feedback().size)
        val sent = TestBackend.server.feedback().last()
        // The app sends the type after the text (FeedbackCall).
        assertEquals("Export stalls at 99%:Suggestion", sent.content)
        // Worked example: the text "Export stalls at 99%" and the type Suggestion are sent as
        // content "Export stalls at 99%:Suggestion", while type holds the type on its own.
        assertEquals("Suggestion", sent.type)
        // The app's log lines (MLog) go with it.
        assertTrue(sent.files.any { (name, data) -> name.startsWith("mlog_") && String(data).contains("network state changed") })
    }

    @Test
    fun manualUpgradeCheckShowsTheDialogOnlyForANewerVersion() {
        val settings = openFromTab(UserR.id.settingLayout, SettingActivity::class.java)
        settings.findViewById<View>(R.id.checkUpgradeLayout).performClick()
        waitFor("the upgrade dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The first check runs with the app's own version and must show the served release notes
        // as its message.
        assertEquals("1. New templates\n2. Faster export", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // The app at the served version: the check answers "no new version".
        (AxisServices.getService(UpgradeService::class.java) as UpgradeServiceImpl).initSdk()
        // The app's version is saved here and restored in finally, so later tests see it even if
        // the assertion fails.
        val appVersion = UpdateManager.instance.getSourceVersion()
        // Resetting drops the earlier dialog, so the wait below only passes on a new one.
        ShadowAlertDialog.reset()
        // 2.1.0 matches the served version (the patch header below reads 1.0.0 -> 2.1.0), so the
        // check finds nothing newer.
        UpdateManager.instance.setSourceVersion("2.1.0")
        try {
            settings.findViewById<View>(R.id.checkUpgradeLayout).performClick()
            waitFor("the answer") { ShadowAlertDialog.getLatestAlertDialog() != null }
            // The message is compared as exact text.
            assertEquals("未检测到新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        } finally {
            UpdateManager.instance.setSourceVersion(appVersion)
        }
    }

    @Test
    fun upgradeDownloadsThePatchAndWhenItCannotBeAppliedTheFullPackageWhichIsOfferedForInstall() {
        // The updater is set up once per process with the Application of its time; here that is this test's.
        val app = RuntimeEnvironment.getApplication()
        // Called before the settings screen opens, so the check below runs with the updater bound
        // to this test's app.
        UpdateManager.instance.prepareUpdate(app)
        val settings = openFromTab(UserR.id.settingLayout, SettingActivity::class.java)
        settings.findViewById<View>(R.id.checkUpgradeLayout).performClick()
        waitFor("the upgrade dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The positive button accepts the upgrade and starts the download.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The patch from the installed package is downloaded and handed to the patcher service.
        var patching: Intent? = null
        // nextStartedService removes what it returns, so the first non-null intent is kept in
        // patching and the condition stays true on every later poll.
        waitFor("the patcher") { patching != null || shadowOf(app).nextStartedService.also { patching = it } != null }
        // The downloaded patch file must begin with a header naming the from and to versions,
        // 1.0.0 and 2.1.0.
        assertTrue(File(patching!!.getStringExtra(YYPatchService.argumentPatch)!!).readText().startsWith("BSDIFF40 1.0.0 -> 2.1.0"))
        // Robolectric does not run started services, so the service is built and onHandleIntent is
        // called here with the recorded intent.
        Robolectric.buildIntentService(YYPatchService::class.java, patching).create().get().onHandleIntent(patching)

        // No patcher here: it fails, and the whole package is downloaded and offered for install.
        waitFor("the install prompt") { generateSequence { shadowOf(app).nextStartedActivity }.any { it.type == "application/vnd.android.package-archive" } }
    }

    @Test
    fun remoteConfigRefreshAlarmTakesTheFetchedIntervalAndItsBroadcastPullsTheConfigAnew() {
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        // The interval is the config value in seconds times 1000: 3_600_000 reflects a fetched
        // 3600, and once 7200 is served it must become 7_200_000.
        waitFor("the fetched interval") { alarms.peekNextScheduledAlarm()?.interval == 3_600_000L }
        TestBackend.server.setConfig("default", "refresh_interval_time", "7200")
        // Sending the alarm's PendingIntent by hand has the same effect as the alarm going off,
        // and its broadcast fetches the config again.
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        waitFor("the changed interval") { AppConfig.getLong("refresh_interval_time", 0) == 7200L && alarms.peekNextScheduledAlarm()?.interval == 7_200_000L }
    }

    @Test
    fun deepLinkOpensItsPage() {
        val link = "http://app.example/page?action=web/interweb"
        // navigate returns true when it handles the link; the page it starts must carry the link
        // unchanged as its url.
        assertTrue(Router.navigate(main, link))
        val page = Robolectric.buildActivity(InternalWebViewActivity::class.java, started(main)).setup().get()
        assertEquals(link, page.url)

        // The app's own scheme for a web page, handled where the web page handles URLs; its route
        // has no table, so it falls back to the internal page. ARouter starts that with the context
        // it was first initialised with (one Application per process, one per test here).
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The target URL is passed encoded with Uri.encode inside the path; any result other than
        // -1 is accepted.
        assertTrue(SodaUriHandler.getInstance().handleUriString(page, "nuwa://Web/Features/1/Url/" + Uri.encode("http://app.example/news")) != -1)
        // started(page) reads the intent from the page's shadow or else the application's, since
        // ARouter starts it with the application.
        assertEquals(InternalWebViewActivity::class.java.name, started(page).component!!.className)
    }
}
