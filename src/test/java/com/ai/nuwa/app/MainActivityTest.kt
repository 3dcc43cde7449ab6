/*
 * Launches MainActivity under Robolectric and checks its start sequence. This covers the privacy
 * dialog on first start, what agreeing or disagreeing does to the stored flag and the activity,
 * and the storage request that follows. It also covers tab selection, statistics events and the
 * double back-press exit. The dialog helpers click a view and then idle the main looper, so the
 * click's posted work runs before any assertion. WellatoSDK.instance() keeps its reports across
 * tests, so the statistics tests note its size first and read only what was added.
 */
package com.ai.nuwa.app

import android.Manifest
import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import c.k.b.util.Prefs
import com.yy.hiidostatis.api.WellatoSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun settle() = TestBackend.settle()

    /**
     * setup() runs the activity through create, start and resume, so the first-start dialog is
     * already the latest one when this returns.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * getLatestDialog() returns a platform type; returning it as a non-null Dialog throws if no
     * dialog was shown.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Dialog.click(id: Int) {
        findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeingStoresFlagThenAsksForStorage() {
        val activity = launch()
        val app = activity.application

        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.app_user_privacy_title), dialog.text(R.id.titleTv))

        // rightBtn agrees; leftBtn, used in the other tests, disagrees.
        dialog.click(R.id.rightBtn)

        assertFalse(dialog.isShowing)
        assertTrue(Prefs.getBooleanRes(R.string.app_sp_user_privacy_protocol_show, false))
        val asked = shadowOf(activity).lastRequestedPermission
        assertNotNull(asked)
        // After agreeing, the activity requests storage with request code 10086.
        assertEquals(10086, asked.requestCode)
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        // The material tab is selected from the start: both children of its layout are marked.
        val materialTab = activity.findViewById<ViewGroup>(R.id.main_tab_material)
        val meTab = activity.findViewById<ViewGroup>(R.id.main_tab_me)
        assertTrue(materialTab.getChildAt(0).isSelected && materialTab.getChildAt(1).isSelected)
        assertFalse(meTab.getChildAt(0).isSelected)

        // Selection moves: both of the me tab's children become selected and the material tab's
        // second child is cleared.
        meTab.performClick()
        assertTrue(meTab.getChildAt(0).isSelected && meTab.getChildAt(1).isSelected)
        assertFalse(materialTab.getChildAt(1).isSelected)
    }

    @Test
    fun disagreeingTwiceFinishesWithoutStoringTheFlag() {
        val activity = launch()
        latestDialog().click(R.id.leftBtn)

        val second = latestDialog()
        assertTrue(second.isShowing)
        assertEquals(activity.getString(R.string.app_user_privacy_title_again), second.text(R.id.titleTv))
        second.click(R.id.leftBtn)

        // The read's default is false, so this shows that nothing was written.
        assertTrue(activity.isFinishing)
        assertFalse(Prefs.getBooleanRes(R.string.app_sp_user_privacy_protocol_show, false))
    }

    @Test
    fun agreeingOnTheSecondDialogGoesOn() {
        val activity = launch()
        latestDialog().click(R.id.leftBtn)
        latestDialog().click(R.id.rightBtn)

        assertFalse(activity.isFinishing)
        assertTrue(Prefs.getBooleanRes(R.string.app_sp_user_privacy_protocol_show, false))
    }

    @Test
    fun acceptedBeforeWithPermissionsHeldShowsNoPrivacyDialogAndAsksNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Prefs is initialised and the flag committed before launch, so the activity reads the
        // policy as already accepted on its first create.
        Prefs.init(app)
        Prefs.putBooleanResCommit(R.string.app_sp_user_privacy_protocol_show, true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val activity = launch()

        val privacyTitle = activity.getString(R.string.app_user_privacy_title)
        // Other dialogs may show, so only a dialog carrying the privacy title counts.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<TextView>(R.id.titleTv)?.text?.toString() == privacyTitle })
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun tabSelectionReportsStatisticsThroughTheStatisticsService() {
        val before = WellatoSDK.instance().reports.size
        val activity = launch()
        activity.findViewById<ViewGroup>(R.id.main_tab_me).performClick()

        // Each Application start adds one more statistics backend (the object outlives it under
        // Robolectric), so the same event may be kept more than once.
        val events = WellatoSDK.instance().reports.drop(before).filter { it.kind == "times" }.map { it.fields.take(2) }.distinct()
        // distinct() keeps each event's first appearance in order: reports [A, B, A, B] give [A,
        // B]. Only the first two fields of each event are compared.
        assertEquals(listOf(listOf("10000", "1111"), listOf("30000", "1111")), events)
    }

    @Test
    fun openingAndLeavingAScreenReportsItsResumeAndPause() {
        val before = WellatoSDK.instance().reports.size
        // setup() resumes and pause() pauses, so one resume and one pause page event are expected
        // once duplicates are dropped.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        val pages = WellatoSDK.instance().reports.drop(before).filter { it.kind == "page" }.map { it.fields }.distinct()
        assertEquals(listOf(listOf("resume", MainActivity::class.java.name), listOf("pause", MainActivity::class.java.name)), pages)
    }

    @Test
    fun secondBackPressWithinWindowExitsFirstShowsTip() {
        val activity = launch()
        // Agrees first so the privacy dialog is out of the way.
        latestDialog().click(R.id.rightBtn)

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.app_tips_exit_app), ShadowToast.getTextOfLatestToast())

        // The looper's clock has not moved since the first press, so this press falls within the
        // exit window.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
