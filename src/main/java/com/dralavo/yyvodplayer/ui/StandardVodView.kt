/*
 * A player overlay that inflates a layout of cover, start button, loading indicators, error views
 * and a bottom progress bar, and switches their visibility as PlayerCallback events arrive. Clicks
 * on the start view, error image and surface container go to viewAction, which does the actual
 * player work. Each child view is looked up by id on every access, so subclasses can swap the
 * layout through layoutId and the open getters. The view starts in the cover state, returns to it
 * on stop, and moves to the video surface once the first frame or a same-URL change is reported.
 */
package com.dralavo.yyvodplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import app.player.util.VideoSizeUtil

import com.dralavo.yyvodplayer.IViewAction
import com.dralavo.yyvodplayer.PlayerCallback
import com.dralavo.yyvodplayer.R

open class StandardVodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PlayerCallback, View.OnClickListener {

    /**
     * Receives the three click events from onClick; while it is null, clicks do nothing.
     */
    var viewAction: IViewAction? = null

    /**
     * 是否需要自动调节视频块的比例。
     *
     * 如果是true的话，会根据视频的宽高进行调节
     */
    var autoAdjustLayout = false

    val DELAY_TIME: Long = 3000

    /**
     * These getters call findViewById on every read, so they return null when the inflated layout
     * lacks that id, and every caller uses safe calls for that reason.
     */
    open val startView: PlayView? get() = findViewById(R.id.startIv)

    open val bottomPbLoadingView: ProgressBar? get() = findViewById(R.id.bottomProgressbar)

    open val coverContainerView: ViewGroup? get() = findViewById(R.id.thumbRl)

    val textureParent: ViewGroup? get() = findViewById(R.id.surfaceContainer)

    open val pbLoadingView: View? get() = findViewById(R.id.loadingPb)

    open val bufferLoadingView: VideoBufferLoadingView? get() = findViewById(R.id.bufferLoadingView)

    open val errorImageView: ImageView? get() = findViewById(R.id.errorIv)

    open val errorTextView: TextView? get() = findViewById(R.id.errorTv)

    /**
     * Read while this constructor runs, before any subclass property initializers, so an override
     * must return a constant resource id.
     */
    open val layoutId: Int get() = R.layout.standard_vod_layout

    /**
     * 初始化布局
     */
    init {
        // Inflation must come before the listener and reset calls below, because the getters only
        // find views after the layout is attached to this view.
        View.inflate(context, layoutId, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        startView?.setOnClickListener(this)
        errorImageView?.setOnClickListener(this)
        textureParent?.setOnClickListener(this)
        // Puts the view in the cover state: cover shown and every other indicator hidden.
        resetToCover()
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's layout space, so showing it again does not
     * shift neighbouring views.
     */
    fun hideBufferLoading() {
        bufferLoadingView?.run {
            visibility = View.INVISIBLE
            stopLoading()
        }
    }

    /**
     * Leaves textureParent's visibility untouched, so the cover must sit above the surface to hide
     * it.
     */
    fun resetToCover() {
        coverContainerView?.visibility = View.VISIBLE
        startView?.visibility = View.INVISIBLE
        pbLoadingView?.visibility = View.INVISIBLE
        bottomPbLoadingView?.visibility = View.INVISIBLE

        setErrorVisible(false)
        hideBufferLoading()
    }

    fun showBufferLoading() {
        bufferLoadingView?.run {
            visibility = View.VISIBLE
            startLoading()
        }
    }

    /**
     * Swaps the centre loading indicator for the bottom progress bar once buffering ends.
     */
    override fun onBufferEnd() {
        pbLoadingView?.visibility = View.INVISIBLE
        startView?.visibility = View.INVISIBLE
        bottomPbLoadingView?.visibility = View.VISIBLE
        hideBufferLoading()
    }

    override fun onBufferStart() {
        pbLoadingView?.visibility = View.VISIBLE
        startView?.visibility = View.INVISIBLE
        bottomPbLoadingView?.visibility = View.INVISIBLE
        showBufferLoading()
        setErrorVisible(false)
    }


    /**
     * Same reveal as onFirstFrameShow, but the error views keep their current state.
     */
    override fun onChangeToSameUrl() {
        coverContainerView?.visibility = View.INVISIBLE
        textureParent?.visibility = View.VISIBLE
        startView?.visibility = View.INVISIBLE
    }

    /**
     * At most one branch runs, since the three views have distinct ids and when stops at the first
     * match.
     */
    override fun onClick(it: View?) {
        when (it) {
            startView -> viewAction?.onStartClick(startView)
            errorImageView -> viewAction?.onErrorViewClick(errorImageView)
            textureParent -> viewAction?.onThumbClick(textureParent)
        }
    }

    /**
     * Shows the loading indicator as soon as the duration is known; onBufferEnd or a later state
     * hides it again.
     */
    override fun onDuration(duration: Long) {
        pbLoadingView?.visibility = View.VISIBLE
    }

    override fun onError(code: Int) {
        startView?.visibility = View.INVISIBLE
        setErrorVisible(true)
    }

    override fun onErrorRetry(msg: String?) {
    }

    override fun onFirstFrameShow(firstTime: Long, secondTime: Long) {
        coverContainerView?.visibility = View.INVISIBLE
        textureParent?.visibility = View.VISIBLE
        startView?.visibility = View.INVISIBLE
        setErrorVisible(false)
    }

    override fun onMetaInfoShow(metaInfo: String?) {
    }

    /**
     * Shows the bottom bar if it is hidden, then sets a 0 to 100 percentage.
     */
    override fun onProgressUpdate(duration: Int, current: Int, statusBuffer: Int) {
        if (bottomPbLoadingView?.visibility != View.VISIBLE) {
            bottomPbLoadingView?.visibility = View.VISIBLE
        }

        // The float division keeps fractions, e.g. current 50000 of duration 200000 gives 25; with
        // duration 0 the quotient is Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
        bottomPbLoadingView?.progress = (current.toFloat() / duration * 100).toInt()
    }

    override fun handleBuffering(progress: Long, buffer: String?) {
    }

    override fun onReachPrepareInternal() {
    }

    override fun onRepeatlyPlayVideo(time1: Long, playTime1: Long, time2: Long) {
    }

    /**
     * Brings the start view back so a click can resume playback through viewAction.
     */
    override fun onVideoPause() {
        startView?.visibility = View.VISIBLE
        startView?.applyPlaySelector()
    }

    override fun onVideoLoadStart() {
    }

    override fun onVideoPlayStart() {
        startView?.visibility = View.INVISIBLE
        bottomPbLoadingView?.visibility = View.VISIBLE
    }

    override fun onVideoLoadFinished() {
    }

    override fun onVideoResume() {
        startView?.visibility = View.INVISIBLE
    }

    override fun onVideoStop() {
        resetToCover()
    }

    /**
     * Error views are cleared on every size report, even when autoAdjustLayout is off.
     */
    override fun onVideoWidthHeight(width: Long, height: Long) {
        setErrorVisible(false)
        if (!autoAdjustLayout) {
            return
        }
        // Every TextureView child is resized from the video size and the container's current size;
        // before layout the container reports 0 by 0. Long sizes are narrowed with toInt, and
        // sizeArr[0] and sizeArr[1] become the width and height.
        if (textureParent != null) {
            val childCount = textureParent?.childCount ?: 0
            for (i in 0 until childCount) {
                val child = textureParent?.getChildAt(i)
                if (child != null&&child is TextureView) {
                    val childWidth = textureParent?.width
                    val childHeight = textureParent?.height
                    val sizeArr = VideoSizeUtil.calculateSize(width.toInt(),height.toInt(), childWidth ?: 0, childHeight ?: 0)
                    val params = child.layoutParams
                    params?.width = sizeArr[0]
                    params?.height = sizeArr[1]
                    child.layoutParams = params
                }
            }
        }
    }

    fun setPlaying(isPlaying: Boolean) {
    }

    /**
     * Keeps the error image and text in the same visibility.
     */
    fun setErrorVisible(visible: Boolean) {
        errorImageView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        errorTextView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Clears any earlier cover first, so the container holds only the new cover.
     */
    fun setCoverView(coverView: View) {
        coverContainerView?.run {
            removeAllViews()
            attachView(this, coverView)
        }
    }

    /**
     * A view with a parent is detached first, because addView throws IllegalStateException for a
     * view that already has a parent.
     */
    fun attachView(group: ViewGroup, view: View) {
        val parent = view.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(view)
        }
        group.addView(view)
    }

}
