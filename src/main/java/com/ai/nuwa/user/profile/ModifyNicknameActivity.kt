/*
 * Lets the user edit their nickname. The field starts with the current nickname, trimmed. The Save
 * menu item either closes the screen, rejects an empty name or asks UserProfileViewModel for an
 * update. A loading indicator is shown before the request and hidden when nicknameResult emits. A
 * non-negative result closes the screen; a negative one appears in a failure toast with its code.
 */
package com.ai.nuwa.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.nuwa.common.app.BaseActivity
import app.user.UserHelper
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.user.R
import app.kit.ui.util.KeyboardUtil
import app.toast2.ToastUtil

class ModifyNicknameActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ModifyNicknameActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_modify_nickname_activity
    }

    private val viewModel by lazy {
        // Scoped to this activity, so this is a separate instance from the one UserProfileActivity
        // uses.
        ViewModelProvider(this).get(UserProfileViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.user_modify_username_menu, menu)
        return true
    }

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.user_modify_nickname)

        val nicknameEt = findViewById<EditText>(R.id.nicknameEt)

        nicknameEt.setText(UserHelper.userInfo.nickname.trim())
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        findViewById<ImageView>(R.id.clearIv).setOnClickListener {
            findViewById<EditText>(R.id.nicknameEt).setText("")
            findViewById<EditText>(R.id.nicknameEt).requestFocus()
        }

        // Example: a failed or errored request arrives as -1. The loading is hidden and the
        // failure string, formatted with -1, is shown, leaving the screen open for another try.
        viewModel.nicknameResult.observe(this, Observer<Int> {
            hideLoading()
            if (it >= 0) {
                finish()
            } else {
                ToastUtil.showToast(getString(R.string.user_modify_nickname_fail, it))
            }
        })

        toolbar?.setOnMenuItemClickListener {
            if (it.itemId == R.id.menuSave) {
                KeyboardUtil.hideKeyboard(this, findViewById<EditText>(R.id.nicknameEt))
                val newName = findViewById<EditText>(R.id.nicknameEt).text.toString().trim()
                val userInfo = UserHelper.userInfo
                // Both sides are trimmed, so a stored " Tom " and a typed "Tom" count as unchanged
                // and close without a request. This check runs before the empty check, so an empty
                // field with an empty stored nickname also just closes.
                if (newName == userInfo.nickname.trim()) {
                    finish()
                } else if (newName.isEmpty()) {
                    ToastUtil.showToast("昵称不能为空哦")
                } else {
                    showLoading()
                    viewModel.updateNickname(newName)
                }
            }
            // Returning true marks every menu click as handled, not only Save.
            true
        }
    }
}
