/*
 * Base fragment that builds its view from an optional toolbar and a content view, then runs
 * subclass hooks in a fixed order. onCreateView asks the subclass for a toolbar and a content
 * view, falls back to inflating getLayoutId(), and stacks both in a vertical LinearLayout when a
 * toolbar exists. onViewCreated then creates the loading delegate and calls onToolbarReady,
 * onContentReady and initData in that order. Loading calls go through that delegate, and
 * permission results pass through EasyPermissions to two overridable callbacks.
 */
package app.runtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ai.nuwa.common.R
import com.ai.nuwa.common.widget.DefaultLoadingView
import com.ai.nuwa.common.widget.LoadingView
import com.ai.nuwa.common.widget.LoadingViewOperation
import com.ai.nuwa.common.widget.LoadingViewOperationDelegate
import com.ai.nuwa.common.widget.LoadingViewOwner
import com.ai.nuwa.common.widget.Toolbar
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment2 : Fragment(), LoadingViewOwner {

    /**
     * Arguments from [onCreateView] to [onViewCreated]
     */
    var toolbar: Toolbar? = null
    /**
     * Holds whatever createContentView returned, or else the view inflated from getLayoutId(); it
     * stays null when neither produced a view.
     */
    var contentView: View? = null

    /**
     * Set in [onCreateView]
     */
    var rootView: View? = null

    /**
     * Null until onViewCreated, so the loading methods below do nothing before the view exists.
     */
    protected var loadingOperation: LoadingViewOperation? = null

    abstract fun getLayoutId(): Int

    /**
     * Searches only rootView, so it returns null before onCreateView has run or when no root view
     * was built.
     */
    final inline fun <reified T : View> findViewById(@IdRes id: Int): T? {
        return rootView?.findViewById(id)
    }

    override fun onCreateLoadingView(): LoadingView? {
        // Builds a DefaultLoadingView from the attached context, and returns null when the
        // fragment has no context.
        return context?.run(::DefaultLoadingView)
    }

    final override fun showLoading(hint: CharSequence?, cancelable: View?) {
        loadingOperation?.showLoading(hint, cancelable)
    }

    final override fun showLoading(@StringRes hint: Int, cancelable: View?) {
        loadingOperation?.showLoading(hint, cancelable)
    }

    final override fun hideLoading() {
        loadingOperation?.hideLoading()
    }

    final override fun hideLoadingImmediately() {
        loadingOperation?.hideLoadingImmediately()
    }

    open fun createToolbar(inflater: LayoutInflater): Toolbar? {
        return null
    }

    open fun createContentView(inflater: LayoutInflater): View? {
        return null
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Create a toolbar from sub class.
        toolbar = createToolbar(inflater)
        // Create a content view from sub class.
        contentView = createContentView(inflater)
        // If sub class returns null from createContentView method, we'll try to
        // inflate the layout by getLayoutId() method.
        if (contentView == null) {
            val contentLayoutId = getLayoutId()
            // A zero or negative id skips inflation; if there is no toolbar either, onCreateView
            // returns null and the fragment gets no view, so onViewCreated is not called and
            // loadingOperation stays null.
            if (contentLayoutId > 0) {
                // Inflated without a parent, so the layout root's own layout params are not
                // applied; when a toolbar exists, addView below gives it MATCH_PARENT in both
                // directions.
                contentView = inflater.inflate(contentLayoutId, null)
            }
        }
        // Stack toolbar & content view vertically.
        val toolbarLocal = toolbar
        if (toolbarLocal != null) {
            val context = container?.context ?: inflater.context
            val toolbarParentView = LinearLayout(context).also {
                it.orientation = LinearLayout.VERTICAL
            }
            // Toolbar height comes from the common action bar dimension, not from the toolbar's
            // own measurement.
            val toolbarHeight = resources.getDimensionPixelSize(R.dimen.common_action_bar_height)
            toolbarParentView.addView(toolbarLocal, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    toolbarHeight))

            if (contentView != null) {
                toolbarParentView.addView(contentView, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }

            rootView = toolbarParentView
        } else {
            rootView = contentView
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built here rather than in onCreateView because it needs the created view.
        loadingOperation = LoadingViewOperationDelegate(this, view, this)
        // notify toolbar instance & content view instance
        onToolbarReady(toolbar, contentView, savedInstanceState)
        // notify content view instance
        onContentReady(toolbar, contentView)
        initData(savedInstanceState)
    }

    protected open fun initData(savedInstanceState: Bundle?) {

    }

    protected open fun onToolbarReady(toolbar: Toolbar?, contentView: View?, savedInstanceState: Bundle?) {

    }

    /**
     * [onToolbarReady] will be called first
     */
    protected open fun onContentReady(toolbar: Toolbar?, contentView: View?) {

    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions sort the results into granted and denied lists and report them
        // through permissionCallback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionCallback)
    }

    private val permissionCallback = object : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
            this@BaseFragment2.onPermissionsGranted(requestCode, perms.toTypedArray())
        }

        override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
            // True when at least one of the denied permissions counts as permanently denied to
            // EasyPermissions.
            val permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this@BaseFragment2, perms)
            this@BaseFragment2.onPermissionsDenied(requestCode, perms.toTypedArray(), permanentlyDenied)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            // ignore
        }
    }

    protected open fun onPermissionsGranted(requestCode: Int, perms: Array<String>) {
        // do nothing
    }

    protected open fun onPermissionsDenied(requestCode: Int, perms: Array<String>, permanentlyDenied: Boolean) {
        // do nothing
    }
}
