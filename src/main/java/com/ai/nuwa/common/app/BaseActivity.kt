/*
 * The class also routes the loading-view calls to a delegate built on the content view and reports
 * each resume and pause to statistics. It turns EasyPermissions results into two overridable
 * hooks, and the denied hook is told whether a permission can no longer be asked.
 */
package com.ai.nuwa.common.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.ai.nuwa.common.R
import com.ai.nuwa.common.widget.DefaultLoadingView
import com.ai.nuwa.common.widget.LoadingView
import com.ai.nuwa.common.widget.LoadingViewOperation
import com.ai.nuwa.common.widget.LoadingViewOperationDelegate
import com.ai.nuwa.common.widget.LoadingViewOwner
import com.ai.nuwa.common.widget.Toolbar
import pub.devrel.easypermissions.EasyPermissions
import statistic.wellato.StatisticManager

/**
 * Builds the screen from an optional toolbar stacked above a content view that comes from a
 * subclass or a layout id, then calls the subclass in order: [onToolbarInit], [onToolbarReady],
 * [initListener], [onActivityReady]. A false [isToolbarEnabled] finishes the activity before any
 * view is built.
 */
abstract class BaseActivity : AppCompatActivity(), LoadingViewOwner {

    private var toolbar: Toolbar? = null
    private var contentView: View? = null
    private var rootView: View? = null

    /**
     * Null until onCreate builds it; while it is null, the loading methods do nothing.
     */
    protected var loadingOperation: LoadingViewOperation? = null

    /**
     * A value of 0 or less means no layout, and the layout is inflated only when createContentView
     * returns null.
     */
    abstract fun getLayoutId(): Int

    open fun isToolbarEnabled(): Boolean {
        return true
    }

    /**
     * The default toolbar shows a back arrow that calls onBackPressed; returning null drops the
     * toolbar, and the content view then becomes the whole screen.
     */
    open fun createToolbar(inflater: LayoutInflater): Toolbar? {
        return Toolbar(this).apply {
            setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    open fun createContentView(inflater: LayoutInflater): View? {
        return null
    }

    fun getToolbar(): Toolbar? = toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isToolbarEnabled()) {
            finish()
            return
        }
        val inflater = layoutInflater
        toolbar = createToolbar(inflater)
        contentView = createContentView(inflater)
        // A view from createContentView wins. Otherwise the layout is inflated without a parent,
        // so the layout params of its root are dropped and set again below.
        if (contentView == null && getLayoutId() > 0) {
            contentView = inflater.inflate(getLayoutId(), null)
        }
        val toolbarLocal = toolbar
        // With a toolbar, a vertical LinearLayout holds it at the action bar height and lets the
        // content fill the height left beneath it.
        rootView = if (toolbarLocal != null) {
            LinearLayout(this).also {
                it.orientation = LinearLayout.VERTICAL
                val toolbarHeight = resources.getDimensionPixelSize(R.dimen.common_action_bar_height)
                it.addView(toolbarLocal, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight))
                contentView?.let { content ->
                    it.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
        } else {
            // Without a toolbar the content view is the root; if that is null too, setContentView
            // is skipped and the window stays empty.
            contentView
        }
        rootView?.let { setContentView(it) }
        // The toolbar is the screen's action bar, so options menus reach it.
        toolbarLocal?.let { setSupportActionBar(it) }
        // The delegate is built after the views so that it gets the content view, which may be
        // null.
        loadingOperation = LoadingViewOperationDelegate(this, contentView, this)
        onToolbarInit(toolbar, savedInstanceState)
        onToolbarReady(toolbar)
        initListener(toolbar)
        onActivityReady(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        StatisticManager.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        StatisticManager.onPause(this)
    }

    open fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
    }

    open fun onToolbarReady(toolbar: Toolbar?) {
    }

    open fun initListener(toolbar: Toolbar?) {
    }

    open fun onActivityReady(savedInstanceState: Bundle?) {
    }

    override fun onCreateLoadingView(): LoadingView? {
        return DefaultLoadingView(this)
    }

    /**
     * These are final, so every subclass shows and hides loading through loadingOperation.
     */
    final override fun showLoading(hint: CharSequence?, targetView: View?) {
        loadingOperation?.showLoading(hint, targetView)
    }

    final override fun showLoading(@StringRes textId: Int, targetView: View?) {
        loadingOperation?.showLoading(textId, targetView)
    }

    final override fun hideLoading() {
        loadingOperation?.hideLoading()
    }

    final override fun hideLoadingImmediately() {
        loadingOperation?.hideLoadingImmediately()
    }

    fun hasPermissions(perms: Array<String>): Boolean {
        // Spreads the array into EasyPermissions' varargs; the result is true only when every
        // permission is granted.
        return EasyPermissions.hasPermissions(this, *perms)
    }

    fun requestPermissionsWithRationale(rationale: String, requestCode: Int, perms: Array<String>) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, *perms)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result goes on to EasyPermissions, which calls permissionCallback with the granted
        // and denied lists.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback)
    }

    /**
     * One callback object serves every request. Its own onRequestPermissionsResult is empty
     * because the activity's override already forwards the result.
     */
    private val permissionCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            this@BaseActivity.onPermissionsGranted(requestCode, perms.toTypedArray())
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // True when the user has chosen never to be asked again for at least one of the denied
            // permissions.
            val permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this@BaseActivity, perms)
            this@BaseActivity.onPermissionsDenied(requestCode, perms.toTypedArray(), permanentlyDenied)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        }
    }

    protected open fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
    }

    protected open fun onPermissionsDenied(requestCode: Int, perms: Array<out String>, hasNeverAskAgain: Boolean) {
    }
}
