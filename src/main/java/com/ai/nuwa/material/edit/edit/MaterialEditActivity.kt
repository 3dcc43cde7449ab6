/*
 * Shows a material for editing and walks the user through paying to unlock it when required. The
 * material comes either as a MaterialItem extra or as an id (key_material_id or bi_id). An id is
 * resolved by the view model and returned through materialItemLiveData, after which both paths run
 * loadMaterial and requestLockCheck. Each later step goes out through MaterialEditViewModel and
 * returns on LiveData observed in observeViewModel: WAIT_TO_PAY leads to login or price loading, a
 * two-entry price list opens MaterialWaitToPayDialog, and its buttons start viewModel.pay, whose
 * result is reported using the shared materialItem and buyType.
 */
package com.ai.nuwa.material.edit.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.edit.BuyType
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.bean.LoadStatus
import com.ai.nuwa.material.edit.edit.bean.MaterialLockStatus
import com.ai.nuwa.material.edit.edit.bean.MaterialPriceInfo
import com.ai.nuwa.material.edit.edit.ui.MaterialWaitToPayDialog
import com.ai.nuwa.material.edit.recommened.MaterialRecommendedFragment
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayType
import com.ai.nuwa.user.api.UserService
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserHelper
import app.material.edit.MaterialEventReporter
import com.dralavo.widget.MultiStatusView
import c.k.b.util.ToastUtil
import kotlinx.android.synthetic.main.activity_material_edit.*
import app.axis.AxisServices

@Route(path = "/material_edit/edit")
class MaterialEditActivity : BaseActivity() {
    companion object {

        /**
         * Exact number of price entries the price observer accepts; showPriceDialog reads index 0
         * for the WeChat/material offer and index 1 for the VIP offer.
         */
        private var expectedPriceCount: Int = 2

        @JvmStatic
        fun startWithItem(context: Context, materialItem: MaterialItem) {
            val intent = Intent(context, MaterialEditActivity::class.java)
            intent.putExtra("key_material_item", materialItem)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithId(context: Context, materialId: String) {
            val intent = Intent(context, MaterialEditActivity::class.java)
            intent.putExtra("key_material_id", materialId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled by the ARouter injector from the bi_id extra, then possibly overwritten by
     * key_material_id or by the loaded item's biId.
     */
    @Autowired(
        name = "bi_id"
    )
    @JvmField
    var biId: String? = null
    /**
     * Set from the intent or by loadMaterial; the dialog listeners and payment observer
     * dereference it with !!, so it must be non-null once the price dialog appears.
     */
    var materialItem: MaterialItem? = null
    private var currentFragment: Fragment? = null
    private var recommendedFragment: MaterialRecommendedFragment? = null

    private var waitToPayDialog: MaterialWaitToPayDialog? = null

    private var buyType: BuyType? = null


    val viewModel: MaterialEditViewModel by lazy {
        ViewModelProvider(this).get(MaterialEditViewModel::class.java)
    }

    private val multiStatusView: MultiStatusView by lazy {
        multi_status_view as MultiStatusView
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_material_edit
    }

    /**
     * Runs injection and extra parsing as a side effect of this query; onToolbarInit reads
     * materialItem for the title and onActivityReady reads both fields, so they rely on this
     * running first.
     */
    override fun isToolbarEnabled(): Boolean {
        ARouter.getInstance().inject(this)
        readIntentExtras()
        return super.isToolbarEnabled()
    }

    /**
     * 支付列表
     */
    private fun requestLoad() {
        // The loading indicator is hidden again by the priceInfoData observer, whether or not the
        // list has the expected size.
        showLoading(R.string.common_loading)
        viewModel.loadPriceInfo()
    }

    private fun readIntentExtras() {
        val materialId = intent.getStringExtra("key_material_id")
        // A non-empty key_material_id wins over the injected bi_id: with bi_id "a" and
        // key_material_id "b", biId becomes "b"; if key_material_id is missing or empty it stays
        // "a".
        biId = if (TextUtils.isEmpty(materialId)) biId else materialId
        materialItem = intent.getSerializableExtra("key_material_item") as MaterialItem?
    }

    private fun observeViewModel() {
        // Fires after viewModel.loadMaterial resolves an id, routing the fetched item through the
        // same setup as an item passed in the intent.
        viewModel.materialItemLiveData.observe(this, Observer {
            it?.let { materialItem ->
                loadMaterial(materialItem)
                requestLockCheck(materialItem)
            }
        })
        viewModel.loadStatusLiveData.observe(this, Observer {
            when (it?.status) {
                LoadStatus.Status.SUCCESS -> {
                    multiStatusView.visibility = View.GONE
                }
                LoadStatus.Status.LOADING -> {
                    multiStatusView.visibility = View.VISIBLE
                    multiStatusView.status = 1
                }
                LoadStatus.Status.CANCEL -> {

                }
                LoadStatus.Status.FAILED -> {
                    // Status 2 is what the click listener in onToolbarReady checks before allowing
                    // a retry by id.
                    multiStatusView.status = 2
                    multiStatusView.setErrorText(getString(R.string.material_edit_load_failed))
                    ToastUtil.showToastResId(R.string.common_load_failed)
                }
            }
        })

        //页面状态控制
        viewModel.lockStatusData.observe(this, Observer {
            // Only WAIT_TO_PAY reacts; a user who is not logged in is sent to login instead of
            // loading prices, and other statuses change nothing.
            when (it.status) {
                MaterialLockStatus.Status.WAIT_TO_PAY -> {
                    if (!UserHelper.isLogin) {
                        val userService: UserService? =
                            AxisServices.getService(UserService::class.java)
                        userService?.startLoginActivity(this@MaterialEditActivity)
                    } else {
                        requestLoad()
                    }
                }
                else -> {
                }
            }
        })

        //列表弹窗
        viewModel.priceInfoData.observe(this, Observer { priceList: List<MaterialPriceInfo>? ->
            hideLoading()
            // Any other size, including an empty list, only hides the loading indicator: a list of
            // three prices opens no dialog.
            if (priceList != null && priceList.size == expectedPriceCount) {
                showPriceDialog(priceList)
            }
        })
        //支付回调
        viewModel.payResultData.observe(this,
            Observer { payResult: PayResult ->
                hideLoading()
                // The dialog is closed on every result, so showing it again takes a new lock check
                // and price load.
                waitToPayDialog?.dismiss()

                //支付成功
                if (payResult.isSuccess()) {
                    app.toast2.ToastUtil.showToast(R.string.material_edit_pay_success)

                    // buyType was set by the button that started this payment; both !! calls
                    // assume the dialog path ran first.
                    MaterialEventReporter
                        .reportBuyResult(materialItem!!.biId, buyType!!)

                    //支付取消
                } else if (payResult.isCancel()) {
                    app.toast2.ToastUtil.showToast(R.string.material_edit_pay_cancel)

                    //支付失败
                } else {
                    // The code type's ordinal and the raw code both go into the message, e.g.
                    // ordinal 2 and code -1 each appear in the hint.
                    val hint = getString(
                        R.string.material_edit_pay_fail,
                        payResult.codeType.ordinal,
                        payResult.code
                    )
                    app.toast2.ToastUtil.showToast(hint)
                    // Failures are reported with reportBuyClick, while cancellations are not
                    // reported.
                    MaterialEventReporter
                        .reportBuyClick(materialItem!!.biId, buyType!!)
                }
            })
    }

    private fun showRecommendedFragment() {
        // After recreation the fragment manager may already hold the fragment under its class-name
        // tag, which is reused instead of adding a second copy; without a biId nothing is added.
        if (recommendedFragment == null) {
            recommendedFragment = supportFragmentManager.findFragmentByTag(
                MaterialRecommendedFragment::class.java.name
            ) as MaterialRecommendedFragment?
            if (recommendedFragment == null) {
                recommendedFragment = biId?.let {
                    MaterialRecommendedFragment.newInstance(it)
                }
                if (recommendedFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(
                            R.id.recommended_container,
                            recommendedFragment!!, recommendedFragment!!.javaClass.name
                        )
                        .commit()
                }
            }
        }
    }

    private fun requestLockCheck(materialItem: MaterialItem) {
        // Payment status is only queried for items whose required level the view model accepts and
        // for logged-in users; otherwise no lock handling starts.
        if (viewModel.isRequiredLevelValid(materialItem.biRequired)) {
            if (UserHelper.isLogin) {
                viewModel.checkPayStatus()
            }
        }
    }


    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        super.onToolbarInit(toolbar, savedInstanceState)
        toolbar?.let {
            val materialName = materialItem?.biName ?: resources.getString(R.string.common_app_name)
            toolbar.setTitle(materialName)
        }
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        super.onToolbarReady(toolbar)
        observeViewModel()
        multiStatusView.setOnClickListener(View.OnClickListener { v: View ->
            if (multiStatusView.status == 2) {
                biId?.let { viewModel.loadMaterial(it) }
            }
        })
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // At least one source is required; with neither, the user sees a toast and nothing is
        // loaded, though the activity stays open.
        if (materialItem == null && biId == null) {
            ToastUtil.showToast(getString(R.string.material_edit_require_bi_id_or_material_item))
            return
        }
        materialItem?.let { loadMaterial(it) }
        // An item in hand is checked for a lock right away; an id alone is resolved first and
        // checked by the materialItemLiveData observer.
        if (materialItem != null) {
            requestLockCheck(materialItem!!)
        } else if (biId != null) {
            viewModel.loadMaterial(biId!!)
        }


        // 申请写入文件
        val rationale = resources.getString(R.string.material_edit_request_external_storage)
        requestPermissionsWithRationale(
            rationale, 6666,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    private fun showPriceDialog(priceList: List<MaterialPriceInfo>) {
        MaterialEventReporter.reportMaterialDelete(materialItem!!.biId)


        //微信订单
        var wechatPayInfo = String.format(
            resources.getString(R.string.material_edit_wait_to_pay_wechat),
            priceList[0].toastPrice
        )
        // VIP订单
        var vipPayInfo = String.format(
            resources.getString(R.string.material_edit_wait_to_pay_vip),
            priceList[1].toastPrice
        )
        waitToPayDialog = MaterialWaitToPayDialog(this)
        waitToPayDialog!!.setWechatPayInfo(wechatPayInfo)
        waitToPayDialog!!.setVipPayInfo(vipPayInfo)

        // 解锁界面 关闭事件
        waitToPayDialog!!.setCancelListener(object : MaterialWaitToPayDialog.onCancelListener {
            override fun onCancel(dialog: MaterialWaitToPayDialog) {
                MaterialEventReporter.reportMaterialSave(materialItem!!.biId)
            }
        })

        //进入Vip界面 监听操作
        waitToPayDialog!!.setVipDetailListener(object : MaterialWaitToPayDialog.onClickVipDetailListener {
            override fun onClick(dialog: MaterialWaitToPayDialog) {
                val userService: UserService? =
                    AxisServices.getService(UserService::class.java)
                userService?.startMemberActivity(this@MaterialEditActivity)
                MaterialEventReporter.reportMaterialPreview(materialItem!!.biId);
            }
        })
        // Both buttons call pay with PayType.WeChat and differ only in the goods id taken from the
        // price list and in the buyType recorded for the result report.
        waitToPayDialog!!.setPayListener(object : MaterialWaitToPayDialog.onClickPayListener {
            override fun clickVipPayButton(dialog: MaterialWaitToPayDialog) {
                showLoading(R.string.material_edit_create_order_ing, dialog.getRootView())
                val goodsId = priceList.get(1).biId
                viewModel.pay(goodsId, PayType.WeChat)

                MaterialEventReporter
                    .reportMaterialExport(materialItem!!.biId)
                buyType = BuyType.VIP
            }

            override fun clickWechatPayButton(dialog: MaterialWaitToPayDialog) {
                showLoading(R.string.material_edit_create_order_ing, dialog.getRootView())
                val goodsId = priceList[0].biId
                viewModel.pay(goodsId, PayType.WeChat)

                MaterialEventReporter
                    .reportMaterialDetailShow(materialItem!!.biId)
                buyType = BuyType.MATERIAL
            }

        })
        waitToPayDialog!!.show()
    }

    private fun loadMaterial(materialItem: MaterialItem) {
        this@MaterialEditActivity.materialItem = materialItem
        viewModel.setMaterialItem(this@MaterialEditActivity.materialItem)
        this@MaterialEditActivity.biId = materialItem.biId

        multiStatusView.visibility = View.GONE


        /**
         * 视频编辑界面
         */
        when (materialItem.biCateType) {
            "local_sdk_video",
            "local_sdk_pic",
            "local_sdk_gif"
            -> {
                // The three local SDK types share one edit fragment; one found by tag, as after
                // recreation, is reused rather than recreated.
                currentFragment = supportFragmentManager.findFragmentByTag(
                    MaterialLocalVideoEditFragment::class.java.name
                )
                if (currentFragment == null) {

                        currentFragment = MaterialLocalVideoEditFragment.newInstance(
                            materialItem,
                            0
                        )

                }
            }
            else -> ToastUtil.showToastMessage("不支持的素材类型(" + materialItem.biCateType + ")，请升级到新版本")
        }

        // For an unsupported type currentFragment keeps any earlier value, so the recommended list
        // is still shown only when some edit fragment exists.
        if (currentFragment != null) {
            if (!currentFragment!!.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        currentFragment!!, currentFragment!!.javaClass.name
                    )
                    .commit()
            }
            showRecommendedFragment()
        }
    }
}
