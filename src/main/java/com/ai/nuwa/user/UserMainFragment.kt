/*
 * Shows the user's profile header and entry points to records, membership, help, feedback, the QQ
 * group and settings. Each tap goes through one of two shared click listeners, which compare the
 * tapped view against the synthetic view references. Only the profile listener requires a login.
 * updateUserInfo redraws the header from UserHelper, both when the toolbar is ready and whenever
 * the ViewModel's LiveData emits.
 */
package com.ai.nuwa.user

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import statistic.wellato.StatisticManager
import app.runtime.BaseFragment2
import app.user.UserHelper
import app.util.loadAvatar
import com.ai.nuwa.imageloader.ImageLoaders

import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.feedback.api.FeedbackService
import com.ai.nuwa.setting.api.SettingService
import com.ai.nuwa.user.login.LoginActivity
import com.ai.nuwa.user.member.MemberActivity
import com.ai.nuwa.user.record.BuyMaterialRecordActivity
import com.ai.nuwa.user.record.MakeMaterialRecordActivity

import kotlinx.android.synthetic.main.user_main_fragment.*

import app.axis.AxisServices

class UserMainFragment : BaseFragment2() {

    companion object {
        fun createInstance(): UserMainFragment = UserMainFragment()
    }

    /**
     * Created lazily with the fragment as the ViewModelProvider owner, so it is first built when
     * onContentReady observes its LiveData.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(UserMainViewModel::class.java) }

    /**
     * Checks login before anything else. A logged-out tap on any of these views opens
     * LoginActivity and logs no event.
     */
    private val userInfoClickListener = View.OnClickListener {
        if (!UserHelper.isLogin) {
            LoginActivity.start(requireActivity())
            return@OnClickListener
        }

        // The when compares the clicked View against each synthetic reference. Avatar, nickname
        // and user id only log the same event and navigate nowhere.
        when (it) {
            avatarIv -> {
                StatisticManager.instance
                    .onEvent("30000", "0001")
            }

            nicknameTv -> {
                StatisticManager.instance
                    .onEvent("30000", "0001")
            }

            userIdTv -> {
                StatisticManager.instance
                    .onEvent("30000", "0001")
            }

            buyMaterialRecordLayout -> {
                BuyMaterialRecordActivity.start(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0002")
            }

            makeMaterialRecordLayout -> {
                MakeMaterialRecordActivity.start(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0003")
            }
        }
    }

    /**
     * Unlike the profile listener, this one runs for logged-out users too.
     */
    private val settingClickListener = View.OnClickListener {
        when (it) {
            vipIv -> {
                MemberActivity.start(requireActivity())
                StatisticManager.instance
                    .onEvent("20000", "0011")
            }

            helpLayout -> {
                // The safe call means that if Axis returns no SettingService, nothing opens, but
                // the event below is still logged.
                AxisServices.getService(SettingService::class.java)?.showHelpCenter(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0004")
            }

            feedbackLayout -> {
                AxisServices.getService(FeedbackService::class.java)?.toFeedback(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0005")
            }

            qqGroupLayout -> {
                AxisServices.getService(SettingService::class.java)?.joinQQGroup(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0006")
            }

            settingLayout -> {
                AxisServices.getService(SettingService::class.java)?.startSettingActivity(requireActivity())
                StatisticManager.instance
                    .onEvent("30000", "0007")
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.user_main_fragment

    /**
     * Reads UserHelper.userInfo on each call instead of using the LiveData payload. A valid user
     * gets avatar, nickname and ID; otherwise the default avatar and login prompt show with the ID
     * hidden.
     */
    fun updateUserInfo() {
        val userInfo = UserHelper.userInfo
        if (userInfo.isValid) {
            ImageLoaders.of(this).loadAvatar(avatarIv, userInfo.avatar)
            nicknameTv.text = userInfo.nickname
            userIdTv.apply {
                visibility = View.VISIBLE
                // For example, a uid of 42 shows as "ID:42".
                text = "ID:${userInfo.uid}"
            }
        } else {
            avatarIv.setImageResource(R.drawable.common_default_avatar)
            nicknameTv.setText(R.string.user_entrance_login)
            userIdTv.visibility = View.GONE
        }
    }

    override fun onToolbarReady(toolbar: Toolbar?, rootView: View?, savedInstanceState: Bundle?) {
        // Fills the header once during setup, before any LiveData emission arrives.
        updateUserInfo()
    }

    override fun onContentReady(toolbar: Toolbar?, contentView: View?) {
        // Profile and record views share userInfoClickListener, so each of them is gated on login.
        avatarIv.setOnClickListener(userInfoClickListener)
        nicknameTv.setOnClickListener(userInfoClickListener)
        userIdTv.setOnClickListener(userInfoClickListener)
        buyMaterialRecordLayout.setOnClickListener(userInfoClickListener)
        makeMaterialRecordLayout.setOnClickListener(userInfoClickListener)

        // These five views share settingClickListener and go through it without a login check.
        vipIv.setOnClickListener(settingClickListener)
        helpLayout.setOnClickListener(settingClickListener)
        feedbackLayout.setOnClickListener(settingClickListener)
        qqGroupLayout.setOnClickListener(settingClickListener)
        settingLayout.setOnClickListener(settingClickListener)

        // Both LiveData start with false and are observed with the view as owner. Every
        // emission, including that initial false, just re-reads UserHelper.
        mViewModel.loginState.observe(viewLifecycleOwner, Observer { updateUserInfo() })
        mViewModel.userInfoChanged.observe(viewLifecycleOwner, Observer { updateUserInfo() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
