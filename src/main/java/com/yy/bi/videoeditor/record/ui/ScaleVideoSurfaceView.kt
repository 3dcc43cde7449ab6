/*
 * Video surface that turns pinch gestures into a zoom level clamped to 0..1 and forwards it, along
 * with single and double taps, to an optional listener. Each touch event goes to the scale
 * detector first and then to the tap detector. The view claims every event so both detectors see
 * complete gestures. With no listener set, gestures are still tracked but nothing is reported.
 */
package com.yy.bi.videoeditor.record.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.zalsaza.api.videorecord.VideoSurfaceView
import tv.athena.klog.api.KLog

class ScaleVideoSurfaceView(context: Context?, attrs: AttributeSet?)
    : VideoSurfaceView(context, attrs) {
    /**
     * Accumulated zoom level. It carries over between pinches until resetScale is called.
     */
    private var scale = 0f

    var videoViewListener: IVideoViewGestureListener? = null

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                videoViewListener?.onDoubleTap(e)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                videoViewListener?.onSingleTapConfirmed(e)
                return true
            }
        })

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                KLog.i("ScaleVideoSurfaceView", "focusX = " + detector.focusX)
                KLog.i("ScaleVideoSurfaceView", "focusY = " + detector.focusY)
                KLog.i("ScaleVideoSurfaceView", "scale = " + detector.scaleFactor)
                // Each step adds half the factor's deviation from 1. Starting at 0, a factor of
                // 1.2 gives 0.1, and a following 0.8 drops it to 0 after clamping. Returning true
                // makes the detector measure the next factor relative to this event.
                scale += (detector.scaleFactor - 1) * 0.5f
                if (scale < 0f) scale = 0f
                if (scale > 1f) scale = 1f
                videoViewListener?.onScale(scale)
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {

            }
        })

    /**
     * Does not notify the listener; the next pinch simply starts again from 0.
     */
    fun resetScale() {
        scale = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Claiming every event, including ACTION_UP, lets the tap detector confirm single and
        // double taps.
        return true
    }

    interface IVideoViewGestureListener {
        fun onDoubleTap(event: MotionEvent?)

        fun onScale(scale: Float)

        fun onSingleTapConfirmed(event: MotionEvent?)
    }

    companion object
}
