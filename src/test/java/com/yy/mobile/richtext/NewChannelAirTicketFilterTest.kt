/*
 * Checks that NewChannelAirTicketFilter edits the very SpannableStringBuilder it is given. Each
 * {channel:…} token becomes an {air} placeholder plus label text, carrying an image span.
 */
package com.yy.mobile.richtext

import android.text.SpannableStringBuilder
import com.yy.mobile.ui.widget.CustomImageSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The air ticket filter marks the tickets in the caller's own text. */
@RunWith(RobolectricTestRunner::class)
class NewChannelAirTicketFilterTest {

    @Test
    fun parseSpannableReplacesEachTicketInTheGivenText() {
        val text = SpannableStringBuilder("go {channel:12} or {channel:345/6}")
        NewChannelAirTicketFilter(20, null).parseSpannable(RuntimeEnvironment.getApplication(), text, 20)
        assertEquals("go {air}点击进入12房间 or {air}点击进入345房间", text.toString())
        val icons = text.getSpans(0, text.length, CustomImageSpan::class.java).map { text.getSpanStart(it) }.sorted()
        // "go " puts the first span at 3. The first replacement is 13 chars and " or " is 4, so
        // the second span starts at 3 + 13 + 4 = 20.
        assertEquals(listOf(3, 20), icons)
    }
}
