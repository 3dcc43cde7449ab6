/*
 * Full-screen loading overlay built as a dialog fragment, with a rotating image and an optional
 * title. showLoading adds it under a tag. onCreateView then inflates the layout onto a transparent
 * window. onViewCreated looks up the views, prepares the rotation, applies immersive flags and
 * shows the stored text. onResume starts the rotation and onPause stops it. hide stops the
 * rotation, notifies both listeners and dismisses the dialog.
 */
package com.bi.baseui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.base.dialog.ProgressDialog2
import com.bi.baseui.R
import com.yy.mobile.util.log.MLog

class VeLoadingDialog : ProgressDialog2() {
    private var loadingImage: View? = null
    private var titleView: TextView? = null
    private var rootView: View? = null
    /**
     * Loaded in onViewCreated, which the fragment lifecycle runs before onResume first reads it.
     */
    private lateinit var loadingAnimation: Animation
    /**
     * Never changed in this class, so tapping outside the dialog does not cancel it.
     */
    private var canceledOnTouchOutside = false
    private var loadingText: String = ""
    private var loadingListener: IVeLoadingListener? = null
    private var cancelListener: IVeLoadingCancelListener? = null

    interface IVeLoadingListener {
        fun onShow()
        fun onDismiss()
    }

    interface IVeLoadingCancelListener {
        fun onDismiss(loadingDialog: VeLoadingDialog)

    }

    /**
     * The listeners are told before dismiss, loading listener first. Any exception, for example
     * dismissing a fragment that was never added, is logged and swallowed.
     */
    fun hide() {
        try {
            loadingImage?.clearAnimation()
            loadingListener?.onDismiss()
            cancelListener?.onDismiss(this)
            dismiss()
            MLog.info("BaseDialogFragment", "Loading Fragment dismiss! Hash: %d Tag:%s", hashCode(), tag)
        } catch (e: Exception) {
            MLog.error("BaseDialogFragment", "loading dialog hide failed:$e")
        }
    }

    fun setCancelListener(listener: IVeLoadingCancelListener?) {
        cancelListener = listener
    }

    fun setLoadingListener(listener: IVeLoadingListener?) {
        loadingListener = listener
    }

    /**
     * Read only in onViewCreated, so call this before showing. A later call does not change a
     * visible title.
     */
    fun setText(text: String) {
        loadingText = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(R.layout.layout_ve_loading, container, false)
        return rootView
    }

    override fun onPause() {
        super.onPause()
        loadingImage?.clearAnimation()
    }

    override fun onResume() {
        super.onResume()
        loadingImage?.startAnimation(loadingAnimation)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes?.let { layoutParams ->
                layoutParams.dimAmount = 0.0f
                // Setting dimAmount to 0 keeps the content behind undimmed. Assigning attributes
                // back pushes the change to the window.
                window.attributes = layoutParams
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingImage = rootView?.findViewById(R.id.ve_loading_img)
        titleView = rootView?.findViewById(R.id.ve_loading_title)
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.view_rotation_self)
        //LinearInterpolator与匀速旋转更像
        loadingAnimation.interpolator = LinearInterpolator()
        applyWindowSettings()
        titleView?.text = loadingText

    }

    private fun applyWindowSettings() {
        dialog?.window?.let { window ->
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val decorView = window.decorView
            // These flags let the layout extend under the hidden navigation bar without moving
            // when the bars change.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            //IMMERSIVE_STICKY模式保证页面完全全屏,不会出现导航键
            decorView.systemUiVisibility = option or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    /**
     * Nothing happens for a finishing activity. An empty tag falls back to
     * "common_progress_loading". onShow fires right after show is requested, and failures are only
     * logged.
     */
    fun showLoading(activity: FragmentActivity, tag: String) {
        if (activity.isFinishing) {
            return
        }
        try {
            val dialogTag = if (TextUtils.isEmpty(tag)) "common_progress_loading" else tag
            this.show(activity.supportFragmentManager, dialogTag)
            loadingListener?.onShow()
        } catch (e: Exception) {
            MLog.error("BaseDialogFragment", "loading dialog show failed:$e")
        }
    }

}
