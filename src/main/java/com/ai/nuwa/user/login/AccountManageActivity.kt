/*
 * Screen for destroying the signed-in account behind two confirmation dialogs. A tap on the
 * destroy row opens the first dialog, continuing there opens the second, and continuing again
 * shows loading and asks UserCountViewModel to destroy the account. The view model's destroyResult
 * LiveData, observed once the toolbar is ready, closes the screen on a non-negative result.
 * Otherwise it toasts the returned code and records a statistics event.
 */
package com.ai.nuwa.user.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.dialog.CommonAlertDialog
import statistic.wellato.StatisticManager
import app.user.UserHelper
import app.user.stats.UserCountViewModel
import app.toast2.ToastUtil

import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.user.R

class AccountManageActivity : BaseActivity() {
    /**
     * Created on first use and scoped to this activity, so the same instance serves both the
     * dialogs and the observer.
     */
    private val viewModel: UserCountViewModel by lazy {
        ViewModelProvider(this).get(UserCountViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_account_manage_activity
    }

    /**
     * The toolbar is only enabled while UserHelper reports a logged-in user.
     */
    override fun isToolbarEnabled(): Boolean {
        return UserHelper.isLogin
    }

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.user_account_manage_title)
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        findViewById<RelativeLayout>(R.id.destroyAccountLayout).setOnClickListener {
            showDestroyAccountDialog()
        }

        // A negative result means the account could not be destroyed
        viewModel.destroyResult.observe(this, Observer { data ->
            hideLoading()
            // Zero or any positive value counts as success; for example, -2 keeps the screen open
            // and its toast shows -2.
            if (data >= 0) {
                finish()
            } else {
                val errorMsg = getString(R.string.user_destroy_account_fail, data)
                ToastUtil.showToast(errorMsg)
                StatisticManager.instance.onEvent("31000", "0003")
            }
        })
    }

    companion object AccountManageLauncher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AccountManageActivity::class.java))
        }
    }

    /**
     * First confirmation; only which == 0 leads to the second dialog, and any other value does
     * nothing here.
     */
    private fun showDestroyAccountDialog() {
        val dialog = CommonAlertDialog(this)
        dialog.setTitle(R.string.user_destroy_account)
        dialog.setContent(R.string.user_destroy_account_tips)
        dialog.setLeftText(R.string.common_continue)
        dialog.setRightText(R.string.common_cancel)
        dialog.setContentGravity(Gravity.START)
        dialog.setListener { _, which ->
            if (which == 0) {
                showDestroyAccountDialogAgain()
            }
        }
        dialog.show()
    }

    /**
     * Second confirmation. Continue shows loading and calls destroyAccount; the destroyResult observer then
     * hides loading and either finishes or shows a toast.
     */
    private fun showDestroyAccountDialogAgain() {
        val dialog = CommonAlertDialog(this)
        dialog.setTitle(R.string.user_destroy_account)
        dialog.setContent(R.string.user_destroy_account_tips_again)
        dialog.setLeftText(R.string.common_continue)
        dialog.setRightText(R.string.common_cancel)
        dialog.setContentGravity(Gravity.START)
        dialog.setListener { _, which ->
            if (which == 0) {
                showLoading()
                viewModel.destroyAccount()
            }
        }
        dialog.show()
    }
}
