/*
 * Shows the membership screen: the user's login and VIP state, up to two purchasable plans, and a
 * pay button that places an order through MemberViewModel. onToolbarInit draws the current user
 * and hides the plan area. onToolbarReady wires the clicks and observes the view model's LiveData.
 * onActivityReady starts the plan and user-info requests under a loading indicator. Plan objects
 * move from bindGoods into the two plan layouts' view tags, and the pay listener reads them back;
 * selectGoods keeps track of which plan is chosen. Login, user-info and payment results all arrive
 * through observers, which redraw the user section or report the outcome with toasts and statistic
 * events.
 */
package com.ai.nuwa.user.member

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import c.k.b.util.LogUtil

import app.imageloader.ImageLoaderFactory
import app.user.UserHelper
import app.toast2.ToastUtil
import statistic.wellato.StatisticManager

import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.setting.api.SettingService
import com.ai.nuwa.user.R
import com.ai.nuwa.user.bean.MemberGoods
import com.ai.nuwa.user.login.LoginActivity

import kotlinx.android.synthetic.main.user_member_activity.*

import app.axis.AxisServices

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 功能：会员界面
 * --------------------------------------
 */
class MemberActivity : BaseActivity() {

    /**
     * The view model is fetched lazily on first use, and every observer and call after that shares
     * the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(MemberViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.user_member_activity

    /**
     * Supplies no toolbar of its own; the layout's titleBar is set as the action bar in
     * onToolbarInit instead.
     */
    override fun createToolbar(inflater: LayoutInflater): Toolbar? = null

    // 支付按钮点击监听器
    private val payClickListener = View.OnClickListener { v ->
        if (!UserHelper.isLogin) {
            // 未登录
            LoginActivity.start(this)
            // Any of the four views wired to this listener sends a logged-out user to login and
            // stops here, so no order is attempted.
            return@OnClickListener
        }
        // For a logged-in user, clicks on the avatar, nickname or VIP time fail this check and do
        // nothing; only payBtn starts a purchase.
        if (v == payBtn) {
            // 获取对应套餐
            val goods = if (goods1Layout.isSelected) goods1Layout.tag // 选中了第一个套餐
                    else if (goods2Layout.isSelected) goods2Layout.tag // 选中了第二个套餐
                    else null
            // The tag holds the MemberGoods set by bindGoods; if no plan was bound, the safe cast
            // gives null, which the check below rejects.
            val goodsInfo = goods as? MemberGoods
            val goodsId = goodsInfo?.goodsId
            // Rejects three cases: no layout selected, a tag that is not a MemberGoods, and a plan
            // whose goodsId is null or empty.
            if (goodsId == null || goodsId.isEmpty()) {
                ToastUtil.showToast(R.string.user_member_goods_info_invalid)
                LogUtil.w("MemberActivity", "未选中有效会员套餐")
                return@OnClickListener
            }
            // 下单支付
            showLoading(R.string.user_create_order_ing)
            // The loading indicator shown just before this call is hidden by the payResult
            // observer when the result arrives.
            viewModel.pay(goodsId)
            // 商品点击统计
            StatisticManager.instance
                    .onEvent("20000",
                            "0012",
                            "goodsId", goodsId)
            return@OnClickListener
        }
    }

    // 刷新用户信息
    private fun refreshUserInfo() {
        // The logged-out branch resets every view the logged-in branches change, because this
        // method runs again on each login or user-info change.
        if (!UserHelper.isLogin) {
            // 未登录用户
            titleBar.setTitle(R.string.user_member_title_open_member)
            avatarIv.setImageResource(R.drawable.common_default_avatar)
            nicknameTv.setText(R.string.user_member_no_login)
            vipFlagIv.visibility = View.GONE
            vipTimeTv.setText(R.string.user_member_time_no_login)
            payBtn.setText(R.string.user_open_member_btn_text)
            return
        }

        // 已登陆用户
        val isVip = UserHelper.isVip
        if (isVip) {
            titleBar.setTitle(R.string.user_member_title_continue_member)
            // 是VIP
            vipFlagIv.setImageResource(R.drawable.user_member_vip_icon)
            // 显示会员到期时间
            val sdf = SimpleDateFormat("yyyy年MM月dd日")
            // vipEndTime is multiplied by 1000 because Date takes milliseconds; for example,
            // 86,400 seconds becomes 86,400,000 ms. The date is formatted in the device's default
            // time zone.
            val date = sdf.format(Date(UserHelper.userInfo.vipEndTime * 1000L))
            vipTimeTv.text = "到期时间：" + date
            payBtn.setText(R.string.user_continue_member_btn_text)
        } else {
            // 不是VIP用户
            titleBar.setTitle(R.string.user_member_title_open_member)
            vipFlagIv.setImageResource(R.drawable.user_member_vip_light_icon)
            // 显示不是会员的页面
            vipTimeTv.setText(R.string.user_member_no_vip)
            payBtn.setText(R.string.user_open_member_btn_text)
        }

        // Loads the avatar as a circle, with the default avatar drawable as the fallback.
        ImageLoaderFactory.createLoader(this).loadCircle(avatarIv,
                UserHelper.userInfo.avatar, R.drawable.common_default_avatar)
        nicknameTv.text = UserHelper.userInfo.nickname ?: ""
        // The VIP icon is shown for both VIP and non-VIP logged-in users; only the drawable
        // differs between them.
        vipFlagIv.visibility = View.VISIBLE
    }

    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        // Lets the layout extend under the status bar, which is made transparent so the titleBar
        // area shows through it.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        setSupportActionBar(titleBar)

        refreshUserInfo()
        // Hides the plan section until the memberGoods observer supplies a list.
        bindGoods(null)
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        titleBar.setNavigationOnClickListener { finish() }

        avatarIv.setOnClickListener(payClickListener)
        nicknameTv.setOnClickListener(payClickListener)
        vipTimeTv.setOnClickListener(payClickListener)
        payBtn.setOnClickListener(payClickListener)

        // 套餐单击监听器
        goods1Layout.setOnClickListener { selectGoods(it) }
        goods2Layout.setOnClickListener { selectGoods(it) }

        // 查看用户协议 / 隐私政策
        buyProtocolTv.setOnClickListener {
            val settingService = AxisServices.getService(SettingService::class.java)
            settingService?.showUserProtocol(this)
        }
        userPrivacyTv.setOnClickListener {
            val settingService = AxisServices.getService(SettingService::class.java)
            settingService?.showPrivacyProtocol(this)
        }
        payHelpTv.setOnClickListener {
            AxisServices.getService(SettingService::class.java)?.showHelpCenter(this@MemberActivity)
        }

        // 监控登录状态变化
        viewModel.loginState.observe(this, Observer {
            refreshUserInfo()
        })
        // 用户信息变更
        viewModel.userInfoChanged.observe(this, Observer {
            refreshUserInfo()
        })
        // 支付结果
        viewModel.payResult.observe(this, Observer { payResult ->
            hideLoading()
            // Success, cancel and other failures each show a different toast and send a different
            // event code with the plan's goodsId.
            if (payResult.isSuccess()) {
                ToastUtil.showToast(R.string.user_pay_success)
                // 支付成功
                StatisticManager.instance
                        .onEvent("20000",
                                "0013",
                                "goodsId", payResult.goodsId)
            } else {
                // 支付失败
                if (payResult.isCancel()) {
                    ToastUtil.showToast(R.string.user_pay_cancel)
                    StatisticManager.instance
                            .onEvent("20000",
                                    "0015",
                                    "goodsId", payResult.goodsId)
                } else {
                    // The failure text is formatted with codeType's position in its enum and the
                    // raw code.
                    val errorMsg = getString(R.string.user_pay_fail, payResult.codeType.ordinal, payResult.code)
                    ToastUtil.showToast(errorMsg)
                    StatisticManager.instance
                            .onEvent("20000",
                                    "0014",
                                    "goodsId", payResult.goodsId)
                }
            }
        })

        // 会员套餐信息刷新
        viewModel.memberGoods.observe(this, Observer { result ->
            hideLoading()
            // A missing response body falls back to a negative code, so it takes the failure
            // branch.
            val code = result.data?.code ?: -10086
            // Any non-negative code counts as success.
            if (code >= 0) {
                // 刷新成功了
                bindGoods(result.data?.data)
            } else {
                // On failure the plan section is hidden, and the code appears in both the toast
                // and the log.
                bindGoods(null)
                val errorMsg = getString(R.string.user_get_member_goods_fail, code)
                ToastUtil.showToast(errorMsg)
                LogUtil.e("MemberActivity", result.error, "获取会员订单信息失败 $code")
            }
        })
    }

    /**
     * Both requests start together under one loading indicator. Among the observers set up here,
     * only memberGoods and payResult hide it.
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        // 更新会员套餐
        viewModel.requestMemberGoods()
        // 更新用户信息
        viewModel.refreshUserInfo()
        showLoading()
    }


    /**
     * Marks only the clicked layout as selected and clears the other one, so the pay listener sees
     * at most one selected plan.
     */
    private fun selectGoods(v: View) {
        goods1Layout.isSelected = goods1Layout == v
        goods2Layout.isSelected = goods2Layout == v
    }

    // 绑定套餐信息
    private fun bindGoods(goods: List<MemberGoods>?) {
        // Only the first two items are used; with a list of three, goods[0] and goods[1] are bound
        // and goods[2] is ignored.
        if (goods == null || goods.isEmpty()) {
            // 隐藏套餐View
            goodsLayout.visibility = View.GONE
            return
        }
        goodsLayout.visibility = View.VISIBLE

        // 套餐1
        val goods1 = goods[0]
        goods1DurationTv.text = goods1.tag ?: ""
        goods1PriceTv.text = goods1.price ?: ""
        goods1DescTv.text = goods1.desc ?: ""
        goods1Layout.tag = goods1
        // With a single plan the second layout is hidden, and selectGoods below chooses
        // goods1Layout, so the second layout is never selected.
        if (goods.size == 1) {
            // 隐藏第二个套餐
            goods2Layout.visibility = View.GONE
        } else {
            goods2Layout.visibility = View.VISIBLE
            val goods2 = goods[1]
            goods2DurationTv.text = goods2.tag ?: ""
            goods2PriceTv.text = goods2.price ?: ""
            goods2DescTv.text = goods2.desc ?: ""
            goods2Layout.tag = goods2
        }

        // 选中套餐1
        selectGoods(goods1Layout)
    }

    companion object {
        // activity传入需要为Activity，而不是为BaseActivity
        fun start(activity: Activity) {
            // Starts the screen with a plain explicit intent that carries no extras.
            activity.startActivity(Intent(activity, MemberActivity::class.java))
        }
    }

}
