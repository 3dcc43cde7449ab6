/*
 * Runs the store's search screen against the TestBackend server. A helper types a word into the
 * input and clicks the search_back_img view to run the search, and the adapter count and an
 * empty-state check are then polled with waitFor. The empty state is found by its text, not by an
 * id.
 */
package com.bi.musicstore.music

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bi.musicstore.R
import com.bi.musicstore.music.ui.MusicStoreSearchActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.TestBackend.waitFor

/** The store's search screen: a keyword lists its songs, one that matches nothing shows the empty state. */
@RunWith(RobolectricTestRunner::class)
class MusicSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.server
        }
    }

    @Test
    fun searchListsMatchesAndAnUnknownWordShowsNoMusicFound() {
        val screen = Robolectric.buildActivity(MusicStoreSearchActivity::class.java).setup().get()
        val input = screen.findViewById<EditText>(R.id.search_input)
        val list = screen.findViewById<RecyclerView>(R.id.MusicSearchList)
        fun search(word: String) {
            input.setText(word)
            screen.findViewById<View>(R.id.search_back_img).performClick()
        }
        val noMusic = screen.getString(R.string.music_search_no_data)
        // The empty state lies over the list's frame, below the search bar.
        val frame = list.parent.parent as android.view.ViewGroup
        // Looks only one level deep: the message counts when a TextView holding the
        // music_search_no_data text is a direct child of a group that sits directly in the frame.
        fun emptyStateShown() = (0 until frame.childCount).map { frame.getChildAt(it) }.any { v ->
            v is android.view.ViewGroup && (0 until v.childCount).any { (v.getChildAt(it) as? TextView)?.text?.toString() == noMusic }
        }

        search("blue room")
        // Exactly two rows must come back for this keyword from the server's data.
        waitFor("the matches") { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(false, emptyStateShown())

        search("no-such-song")
        waitFor("the empty state") { emptyStateShown() }
        // Once the empty state shows, the adapter must also hold no items.
        assertEquals(0, list.adapter!!.itemCount)
    }
}
