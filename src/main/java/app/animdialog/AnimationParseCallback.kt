/*
 * Handles SVGA parse results for an AnimationDialog: on success it puts a drawable of the parsed
 * animation on the owner's view and starts it, and errors are ignored.
 */
package app.animdialog

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class AnimationParseCallback : SVGAParser.ParseCompletion {

    lateinit var owner: AnimationDialog

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        owner.animationView.setImageDrawable(drawable)
        owner.animationView.startAnimation()
    }

    override fun onError() {
    }
}
