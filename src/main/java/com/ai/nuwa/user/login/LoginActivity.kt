/*
 * Login screen offering QQ and WeChat third-party sign-in, plus links to the user and privacy
 * protocols. A login button shows loading, starts the login through LoginViewModel and records
 * which type was chosen. The result later arrives through the view model's loginResult LiveData,
 * which hides loading and either finishes or toasts the failure code, logging a statistics event
 * in each case. Loading is drawn by a delegate over the root layout, with this activity supplying
 * the loading view.
 */
package com.ai.nuwa.user.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.axis.AxisServices
import app.toast2.ToastUtil
import app.auth.message.AuthFailMessage
import statistic.wellato.StatisticManager

import com.ai.nuwa.common.widget.DefaultLoadingView
import com.ai.nuwa.common.widget.LoadingView
import com.ai.nuwa.common.widget.LoadingViewOperation
import com.ai.nuwa.common.widget.LoadingViewOperationDelegate
import com.ai.nuwa.common.widget.LoadingViewOwner
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.setting.api.SettingService
import com.ai.nuwa.user.R

import tv.athena.platform.components.AeFragmentActivity

class LoginActivity : AeFragmentActivity(), LoadingViewOwner {
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Null until onCreate builds the delegate, so the loading calls below do nothing before then.
     */
    private var loadingOperation: LoadingViewOperation? = null

    companion object LoginLauncher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    /**
     * Empty until a login button is tapped; it tags the statistics events for the attempt and its
     * outcome.
     */
    private var loginType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_login_activity)
        // Lay the content out behind a transparent status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        findViewById<Toolbar>(R.id.mActionBar).setNavigationOnClickListener { finish() }
        bindListeners()
        // Built after bindListeners; the listeners only show loading on a tap, which comes after
        // this assignment.
        loadingOperation = LoadingViewOperationDelegate(this, findViewById<ConstraintLayout>(R.id.rootLayout), this)
    }

    private fun bindListeners() {
        val userProtocolView = findViewById<TextView>(R.id.userProtocolTv)
        userProtocolView.setOnClickListener {
            // If no SettingService is registered, the tap does nothing.
            AxisServices.getService(SettingService::class.java)?.showUserProtocol(this)
        }
        val privacyProtocolView = findViewById<TextView>(R.id.privacyProtocolTv)
        privacyProtocolView.setOnClickListener {
            AxisServices.getService(SettingService::class.java)?.showPrivacyProtocol(this)
        }
        val qqLoginView = findViewById<TextView>(R.id.qqLoginTv)
        qqLoginView.setOnClickListener {
            showLoading()
            viewModel.loginWithQq(this)
            loginType = "qq"
            StatisticManager.instance
                .onEvent("40000", "0001", "type", loginType)
        }
        val weChatLoginView = findViewById<TextView>(R.id.wxLoginTv)
        weChatLoginView.setOnClickListener {
            showLoading()
            viewModel.loginWithWechat(this)
            loginType = "wx"
            StatisticManager.instance
                .onEvent("40000", "0001", "type", loginType)
        }
        // LiveData hands its current value to a new observer, so after recreation the last result
        // is replayed; capturing it first lets the observer recognise that same instance.
        val replayedResult = viewModel.loginResult.value
        viewModel.loginResult.observe(this, Observer<AuthFailMessage> {
            // A failure that was already shown before recreation is not shown or counted again.
            if (it === replayedResult && !it.success) return@Observer
            hideLoading()
            // A replayed success still finishes the screen, since the skip above applies to
            // failures only.
            if (it.success) {
                finish()
                StatisticManager.instance
                    .onEvent("40000", "0002", "type", loginType)
            } else {
                // Shows the failure result code, or -1 when the message carries no failResult.
                ToastUtil.showToast(getString(R.string.user_login_fail, it.failResult?.resultCode ?: -1))
                StatisticManager.instance
                    .onEvent("40000", "0003", "type", loginType)
            }
        })
    }

    override fun showLoading(resId: Int, container: View?) {
        loadingOperation?.showLoading(resId, container)
    }

    override fun showLoading(text: CharSequence?, container: View?) {
        loadingOperation?.showLoading(text, container)
    }

    override fun hideLoadingImmediately() {
        loadingOperation?.hideLoadingImmediately()
    }

    override fun hideLoading() {
        loadingOperation?.hideLoading()
    }

    /**
     * Removes the loading view at once, rather than through hideLoading, before the activity is
     * torn down.
     */
    override fun onDestroy() {
        loadingOperation?.hideLoadingImmediately()
        super.onDestroy()
    }

    override fun onCreateLoadingView(): LoadingView? {
        return DefaultLoadingView(this)
    }
}
