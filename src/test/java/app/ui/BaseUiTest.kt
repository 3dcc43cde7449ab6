/*
 * Runs shared UI pieces inside a fully set-up MainActivity with native graphics: alert and
 * bottom-list dialogs, the loading view, the image loader, the refresh header, the animation
 * dialog, a fragment pager adapter and a centered toast. Views are located with a depth-first
 * search of the tree, and delayed behaviour is driven by idling the paused main looper for given
 * durations.
 */
package app.ui

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.animdialog.AnimationDialog
import app.dialog.CommonAlertDialog
import app.toast.CenteredToast
import android.view.Gravity
import android.widget.Toast
import org.robolectric.shadows.ShadowToast
import app.ui.fragment.FragmentListAdapter
import app.imageloader.ImageLoaderFactory
import com.ai.nuwa.app.MainActivity
import com.bi.baseapi.image.ImageResource
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAImageView
import com.ai.nuwa.common.R
import com.ai.nuwa.common.widget.BottomListDialog
import com.ai.nuwa.common.widget.DefaultLoadingView
import com.bi.baseui.smartrefreshlayout.VideoSocialMainRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaseUiTest {

    /**
     * Built lazily on first use; JUnit makes a new test instance per test, so each test that
     * touches it gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Pre-order depth-first search: the root first, then each child subtree in index order,
     * returning the first match or null.
     */
    private fun find(root: View, predicate: (View) -> Boolean): View? {
        if (predicate(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), predicate)?.let { return it }
        return null
    }

    @Test
    fun alertDialogShowsItsTextsAndHandsTheClickedButtonToItsListener() {
        val clicks = mutableListOf<Int>()
        val dialog = CommonAlertDialog(activity)
        dialog.setTitle("Delete?").setContent("It can't be undone.").setRightText("Delete")
        dialog.setListener { _, which -> clicks.add(which); Unit }
        dialog.show()

        val window = dialog.getDialog()
        assertEquals("Delete?", window.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("It can't be undone.", window.findViewById<TextView>(R.id.contentTv).text.toString())
        window.findViewById<TextView>(R.id.rightBtn).performClick()
        // The right button reports which = 1 to the listener, and the dialog is no longer showing
        // after that click.
        assertEquals(listOf(1), clicks)
        assertFalse(dialog.isShowing())
    }

    @Test
    fun bottomListHandsTheRowToItsListenerAndCancelDoesNot() {
        val picked = mutableListOf<Pair<Int, String>>()
        val dialog = BottomListDialog(activity, listOf("one", "two")).setOnItemClickListener { i, text -> picked.add(i to text) }
        dialog.show()
        // Rows are found by locating the first view tagged with an ItemTag and taking its parent,
        // which holds every row, the cancel row included.
        val rows = dialog.dialog.findViewById<ViewGroup>(android.R.id.content).let { find(it) { v -> v.tag is BottomListDialog.ItemTag } }!!.parent as ViewGroup
        assertEquals(listOf("one", "two", activity.getString(R.string.common_cancel)),
            (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() })

        rows.getChildAt(1).performClick()
        assertEquals(listOf(1 to "two"), picked)
        assertFalse(dialog.isShowing)

        dialog.show()
        rows.getChildAt(2).performClick()
        // After reopening, a click on the cancel row at index 2 does not call the listener, so the
        // count stays at 1.
        assertEquals(1, picked.size)
    }

    @Test
    fun loadingViewShowsAndStaysAtLeastItsMinimumTimeBeforeHiding() {
        activity.showLoading(0, null)
        val decor = activity.window.decorView
        assertNotNull(find(decor) { it is DefaultLoadingView })

        // Hiding right after showing does not remove the view at once: after idling it is still
        // there, and only 1200 ms of looper time takes it away.
        activity.hideLoading()
        idle()
        assertNotNull(find(decor) { it is DefaultLoadingView })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertEquals(null, find(decor) { it is DefaultLoadingView })
    }

    @Test
    fun imageLoadsFromALocalFileThroughTheAppsLoader() {
        val file = File(activity.cacheDir, "red.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFFF0000.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(file))
        val view = ImageView(activity)
        activity.addContentView(view, ViewGroup.LayoutParams(40, 40))

        ImageLoaderFactory.createLoader(activity).load(view, file.absolutePath)
        val deadline = System.currentTimeMillis() + 10_000
        // Decoding ends later than load returns, so the test polls for a drawable for up to 10 s,
        // running main-looper tasks each time.
        while (view.drawable == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        assertNotNull(view.drawable)
        // The Application started the app's Glide module, which loads CDN image resources.
        assertFalse(Glide.get(activity).registry.getModelLoaders(ImageResource()).isEmpty())
    }

    @Test
    fun refreshHeaderSwapsItsViewsWithTheRefreshLayoutsStates() {
        val header = VideoSocialMainRefreshHeader(activity)
        // As inflated from a layout: header first, then the content.
        val layout = object : SmartRefreshLayout(activity) {
            init {
                addView(header)
                addView(View(activity))
                // Called by hand, since no inflater runs here to call it.
                onFinishInflate()
            }
        }
        activity.addContentView(layout, ViewGroup.LayoutParams(300, 600))
        var refreshed = 0
        layout.setOnRefreshListener { refreshed++ }
        val pull = header.findViewById<View>(R.id.custom_refresh_pull)
        val updating = header.findViewById<View>(R.id.custom_refresh_updating)

        layout.autoRefresh()
        // One second of looper time lets autoRefresh reach the refreshing state: the listener runs
        // once and the header shows its updating view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, refreshed)
        assertEquals(View.VISIBLE, updating.visibility)
        assertEquals(View.GONE, pull.visibility)

        layout.finishRefresh()
        // Two seconds after finishRefresh the header is back to its pull view and the layout's
        // state name is None.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, pull.visibility)
        assertEquals(View.GONE, updating.visibility)
        assertTrue(layout.state.toString(), layout.state.name == "None")
    }

    @Test
    fun animationDialogShowsItsDialogAndTheCloseButtonAfterTheDelay() {
        val dialog = AnimationDialog(android.app.Dialog(activity))
        dialog.animationView = SVGAImageView(activity)
        dialog.closeView = ImageView(activity).apply { visibility = View.GONE }
        // With a 2 s delay, the close view, created GONE, is visible once 2 s of looper time have
        // passed.
        dialog.delaySeconds = 2
        dialog.activity = activity
        dialog.show()
        assertTrue(dialog.isShowing())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, dialog.closeView.visibility)
        dialog.dismiss()
        assertFalse(dialog.isShowing())
    }

    @Test
    fun fragmentListAdapterPagesItsFragments() {
        val page = Fragment()
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.addContentView(pager, ViewGroup.LayoutParams(300, 600))
        // The pager gets a generated id and is attached before the adapter is set; after idling,
        // the page fragment is added through the activity's fragment manager.
        pager.adapter = object : FragmentListAdapter(activity.supportFragmentManager) {}.apply { fragments = listOf(page) }
        idle()
        assertTrue(page.isAdded)
    }

    @Test
    fun centeredToastShowsLongInTheMiddle() {
        // An anonymous subclass is shown with its text set; the latest toast must be centered and
        // long.
        object : CenteredToast(activity) {}.apply { setText("saved") }.show()
        val toast = ShadowToast.getLatestToast()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        assertEquals(Gravity.CENTER, toast.gravity)
        assertEquals(Toast.LENGTH_LONG, toast.duration)
    }
}
