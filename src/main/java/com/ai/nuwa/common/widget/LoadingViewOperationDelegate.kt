/*
 * Shows a loading view inside a fragment's or activity's layout and removes it. showLoading first
 * clears any current view, then gets a new one from the factory. It attaches that view to the
 * passed target, else to the constructor's target, else to the window's content frame. hideLoading
 * posts one HideRunnable on TaskExecutor's handler so the view stays at least 1200 ms after the
 * last show. hideLoadingImmediately cancels that post and detaches the view at once; the destroy
 * lifecycle event also calls it.
 */
package com.ai.nuwa.common.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dralavo.commonutil.thread.TaskExecutor

class LoadingViewOperationDelegate : LoadingViewOperation {

    private var fragment: Fragment? = null
    private var activity: Activity? = null
    private var targetView: View? = null
    private val factory: LoadingViewFactory

    /**
     * Tries the activity first, then the fragment's context, and throws IllegalStateException when
     * neither is available. Only showLoading with a nonzero resource id reads this.
     */
    private val context: Context
        get() = activity ?: fragment?.context ?: throw IllegalStateException("获取上下文失败")

    private var loadingView: LoadingView? = null
    private val mLifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // 这里不想进行什么操作
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            // 这里不想进行什么操作
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            hideLoadingImmediately()
        }
    }

    constructor(fragment: Fragment, targetView: View?, factory: LoadingViewFactory) {
        this.fragment = fragment
        this.targetView = targetView
        this.factory = factory
        fragment.lifecycle.addObserver(mLifecycleObserver)
    }

    constructor(activity: Activity, targetView: View?, factory: LoadingViewFactory) {
        this.activity = activity
        this.targetView = targetView
        this.factory = factory
        // A plain Activity gets no observer, so nothing detaches the view on destroy unless
        // hideLoadingImmediately is called.
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(mLifecycleObserver)
        }
    }

    private var lastShowTime = 0L
    private fun getContentLayout(): FrameLayout? {
        return (activity?.window ?: fragment?.activity?.window)
            ?.findViewById(android.R.id.content)
    }

    override fun showLoading(textId: CharSequence?, targetView: View?) {
        lastShowTime = System.currentTimeMillis()
        // Clearing cancels any pending delayed hide and detaches the old view. It also sets
        // loadingView to null, so the factory is asked for a new view on every show.
        hideLoadingImmediately()
        if (loadingView == null) {
            loadingView = factory.onCreateLoadingView()
        }
        // If no candidate accepts the view, nothing is shown, and the text and hidden state are
        // left untouched.
        var success = attachLoadingView(loadingView, targetView)
        if (!success) {
            success = attachLoadingView(loadingView, this.targetView)
        }
        if (!success) {
            success = attachLoadingView(loadingView, getContentLayout())
        }
        if (success) {
            loadingView?.setText(textId)
            loadingView?.onHiddenChanged(false)
        }
    }

    private fun attachLoadingView(loadingView: LoadingView?, targetView: View?): Boolean {
        val contentView = loadingView?.getView()
        if (contentView == null || targetView == null) {
            return false
        }
        // ScrollView extends FrameLayout, so its branch must come first, or addView would be tried
        // on a ScrollView, which holds only one direct child. Only FrameLayout, RelativeLayout and
        // ConstraintLayout targets accept the view, which is sized to match the parent.
        val params = when (targetView) {
            // ScrollView 里面包装不了
            is ScrollView -> null
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            }
            is ConstraintLayout -> ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            else -> null
        }
        return if (params == null) {
            false
        } else {
            if (targetView is ViewGroup) {
                targetView.addView(contentView, params)
                true
            } else {
                false
            }
        }
    }

    /**
     * A textId of 0 gives empty text and skips the context lookup, so that call cannot throw.
     */
    override fun showLoading(textId: Int, targetView: View?) {
        val text = if (textId != 0) {
            context.resources.getText(textId)
        } else {
            ""
        }
        showLoading(text, targetView)
    }

    /**
     * Cancelling first keeps at most one hide pending.
     */
    override fun hideLoading() {
        TaskExecutor.getHandler().removeCallbacks(hideTask)
        // Shown 300 ms ago gives a delay of 900; shown 2000 ms ago gives 0. A negative elapsed
        // time from a clock change counts as 0, which gives 1200.
        val hideDuration = 1200

        // 自显示起至少保留 hideDuration 毫秒后再隐藏
        val delay = Math.max(hideDuration - Math.max(System.currentTimeMillis() - lastShowTime, 0), 0)
        TaskExecutor.getHandler().postDelayed(hideTask, delay)
    }

    /**
     * One shared instance, so removeCallbacks cancels exactly the Runnable that was posted.
     */
    private val hideTask = HideRunnable()

    override fun hideLoadingImmediately() {
        TaskExecutor.getHandler().removeCallbacks(hideTask)
        loadingView?.onHiddenChanged(true)
        val contentView = loadingView?.getView()
        if (contentView != null) {
            (contentView.parent as? ViewGroup)?.removeView(contentView)
        }
        loadingView = null
    }

    private inner class HideRunnable : Runnable {
        override fun run() {
            hideLoadingImmediately()
        }
    }
}
