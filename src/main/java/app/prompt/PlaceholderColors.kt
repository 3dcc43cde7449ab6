/*
 * Keeps eight placeholder background color resource IDs, in a fixed order, inside a singleton
 * object.
 */
package app.prompt

import com.bi.baseui.R

object PlaceholderColors {

    /**
     * Colors
     */
    private val colors = intArrayOf(
            R.color.placeholderBg1,
            R.color.placeholderBg2,
            R.color.placeholderBg3,
            R.color.placeholderBg4,
            R.color.placeholderBg5,
            R.color.placeholderBg6,
            R.color.placeholderBg7,
            R.color.placeholderBg8
    )

}
