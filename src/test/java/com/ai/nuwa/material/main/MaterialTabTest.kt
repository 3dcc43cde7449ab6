/*
 * Drives the material browse tab, a category page opened through its route, and the search page
 * under Robolectric against the shared TestBackend, checking what each list's adapter holds. Every
 * test finds its list through a RecyclerView whose adapter is a MaterialListAdapter, then polls
 * with waitFor until asynchronous loads have landed. Before each test the privacy flag is
 * committed and storage permissions are granted, so every activity built afterwards starts with
 * both already in place. The browse test puts a recording edit service into the service cache for
 * its tap and takes it out again at the end.
 */
package com.ai.nuwa.material.main

import android.Manifest
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.axis.AxisCenter
import c.k.b.util.Prefs
import com.ai.nuwa.R
import com.ai.nuwa.app.MainActivity
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.widget.MaterialListAdapter
import com.ai.nuwa.material.edit.api.MaterialEditService
import com.ai.nuwa.material.main.category.MaterialCategoryActivity
import com.ai.nuwa.material.main.search.MaterialSearchActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestBackend
import testing.TestBackend.waitFor

/** The material tab (browse), a category page and search, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MaterialTabTest {

    /**
     * JUnit runs this after every test, passed or failed, so each test ends with
     * TestBackend.settle.
     */
    @After
    fun settle() = TestBackend.settle()

    companion object {
        // Reads TestBackend.server once before the class's tests, so whatever its first access
        // does happens before any activity is built; the value is discarded.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    /**
     * Runs before each test, so every activity built later sees the privacy protocol flag already
     * committed as true and both external-storage permissions granted on the application's shadow.
     */
    @Before
    fun acceptPrivacy() {
        val app = RuntimeEnvironment.getApplication()
        Prefs.putBooleanResCommit(R.string.app_sp_user_privacy_protocol_show, true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Depth-first, pre-order walk that collects every RecyclerView carrying a MaterialListAdapter;
     * the same out list is passed down the recursion and appended to, and a RecyclerView is still
     * descended into because it is a ViewGroup.
     */
    private fun lists(v: View, out: MutableList<RecyclerView> = mutableListOf()): List<RecyclerView> {
        if (v is RecyclerView && v.adapter is MaterialListAdapter) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) lists(v.getChildAt(i), out)
        return out
    }

    /**
     * Reads each direct child's text in order; a child that is not a TextView makes the cast
     * throw, so it is used only on the history layout.
     */
    private fun texts(g: ViewGroup) = (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() }

    /**
     * Records an id per edit start in call order: the gid overload stores the gid, the item
     * overload stores item.biId, so either path adds exactly one entry.
     */
    private class RecordingEdit : MaterialEditService {
        val started = mutableListOf<String>()
        override fun start(context: Context, gid: String) { started.add(gid) }
        override fun start(context: Context, item: MaterialItem) { started.add(item.biId) }
    }

    @Test
    fun browseShowsTheServersMaterialsLoadsTheNextPageAndOpensATappedOne() {
        val edit = RecordingEdit()
        // Put into the service cache before the activity is built; the count check on edit.started
        // at the end depends on the tap reaching this instance.
        AxisCenter.getServiceCache()[MaterialEditService::class.java] = edit
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test unless exactly one material list is in the window once setup
        // returns.
        val rv = lists(activity.window.decorView).single()
        val adapter = rv.adapter as MaterialListAdapter
        waitFor("page 1") { adapter.data.size == 10 }
        assertEquals("m001", adapter.data[0].biId)
        val categories = activity.findViewById<ViewGroup>(R.id.categoryLayout)
        // Three category views are expected once the categories have loaded.
        waitFor("categories") { categories.childCount == 3 }

        // Scrolling to the last item is what asks for the next page.
        rv.scrollToPosition(adapter.itemCount - 1)
        // Page one held ten items starting with m001; page two brings the count to 20 with m011 at
        // index 10, so the pages join in order without overlap.
        waitFor("page 2") { adapter.data.size == 20 }
        assertEquals("m011", adapter.data[10].biId)

        rv.scrollToPosition(0)
        // childCount counts only attached rows, so this waits until the list is laid out again at
        // the top before a row can be tapped.
        waitFor("rows") { rv.childCount > 0 }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<View>(R.id.coverLayout) != null }
            .findViewById<View>(R.id.coverLayout).performClick()
        // One recorded start, whichever of the two overloads the adapter calls.
        assertEquals(1, edit.started.size)
        // Taking the entry out keeps later tests from finding this recorder in the cache.
        AxisCenter.getServiceCache().remove(MaterialEditService::class.java)
    }

    @Test
    fun categoryRouteListsOnlyThatCategory() {
        val app = RuntimeEnvironment.getApplication()
        // Route navigation only records an intent on the application's shadow; the page is then
        // built from that intent so the name and type extras reach it.
        ARouter.getInstance().build("/material_main/category").withString("name", "Funny").withString("type", "funny").navigation(app)
        val page = Robolectric.buildActivity(MaterialCategoryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val adapter = lists(page.window.decorView).first().adapter as MaterialListAdapter
        waitFor("the category's materials") { adapter.data.size == 9 }
        // Nine materials, m010 to m018 ("m%03d".format(10) gives m010), are expected for type
        // funny; compared as sets, so order is not checked.
        assertEquals((10..18).map { "m%03d".format(it) }.toSet(), adapter.data.map { it.biId }.toSet())
    }

    @Test
    fun searchShowsMatchesAndKeepsAHistoryOfAtMostFifteenRecentWords() {
        val page = Robolectric.buildActivity(MaterialSearchActivity::class.java).setup().get()
        val input = page.findViewById<EditText>(R.id.searchInputEt)
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerView).adapter as MaterialListAdapter
        // Sets the field before tapping, so the button always reads the word just entered.
        fun search(word: String) {
            input.setText(word)
            page.findViewById<View>(R.id.searchBtn).performClick()
        }
        search("cat")
        waitFor("results") { adapter.data.isNotEmpty() }
        // Exactly these two names come back for cat; a set, so server order does not matter.
        assertEquals(setOf("Dancing Cat Meme", "Cat Diary"), adapter.data.map { it.biName }.toSet())

        // The empty view holds the history and is fetched once; !! fails the test if the adapter
        // has none.
        val empty = adapter.emptyView!!
        val history = empty.findViewById<ViewGroup>(R.id.historyContentLayout)
        search("zzzz")
        // A word with no match empties the list and shows the empty detail, yet it is still added
        // to the history.
        waitFor("no result") { adapter.data.isEmpty() && empty.findViewById<View>(R.id.emptyDetailLayout).visibility == View.VISIBLE }
        // The history is written on an Rx thread; it shows the new word first once stored.
        waitFor("zzzz in the history") { texts(history).firstOrNull() == "zzzz" }
        assertEquals(listOf("zzzz", "cat"), texts(history))

        // Sixteen words on top of zzzz and cat make 18 entries; keeping the fifteen newest leaves
        // w16 down to w2, so w1, cat and zzzz drop out.
        for (i in 1..16) {
            search("w$i")
            waitFor("w$i in the history") { texts(history).firstOrNull() == "w$i" }
        }
        assertEquals((16 downTo 2).map { "w$it" }, texts(history))

        // Clearing asks for confirmation; the dialog's right button confirms, after which the
        // whole history section is hidden.
        empty.findViewById<View>(R.id.clearHistoryIv).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rightBtn).performClick()
        waitFor("history cleared") { empty.findViewById<View>(R.id.historyLayout).visibility == View.GONE }
    }
}
