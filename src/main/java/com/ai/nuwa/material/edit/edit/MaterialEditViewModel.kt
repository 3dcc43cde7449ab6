/*
 * Holds the state for the material edit screen: it loads one material by id, tracks whether the
 * current material must be paid for, and reacts to payment and login events. Results from
 * repository and pay service requests arrive in enqueue callbacks and are published to LiveData
 * fields for observers. setMaterialItem must be called first, because the price, pay status and
 * lock methods all return early without a material or its biId. The bought flag, written by pay
 * status callbacks, feeds needsPayment.
 */
package com.ai.nuwa.material.edit.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.material.edit.MaterialEventReporter
import app.material.edit.task.MaterialResourceLoader
import app.user.UserHelper
import app.cache.viewmodel.AppCacheViewModel
import app.cache.viewmodel.CacheResult
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.material.edit.MaterialRepository
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.bean.GetMaterialPriceInfo
import com.ai.nuwa.material.edit.bean.LoadStatus
import com.ai.nuwa.material.edit.bean.SingleLiveEvent
import com.ai.nuwa.material.edit.edit.bean.MaterialLockStatus
import com.ai.nuwa.material.edit.edit.bean.MaterialPriceInfo
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.PayService
import com.ai.nuwa.pay.api.PayType
import com.ai.nuwa.pay.api.bean.GoodsPayStatus
import com.dralavo.arch.viewmodel.ViewModelCallback
import com.dralavo.commonutil.thread.TaskExecutor
import tv.athena.annotation.Subscribe
import app.axis.AxisServices
import tv.athena.core.sly.Sly
import tv.athena.auth.api.event.LoginSuccessEvent

class MaterialEditViewModel(context: Application) : AppCacheViewModel(context) {

    private val application: Application = context

    private val materialItemData: MutableLiveData<MaterialItem> = MutableLiveData()

    val materialItemLiveData: LiveData<MaterialItem>
        get() = materialItemData

    private val loadStatusData: SingleLiveEvent<LoadStatus> = SingleLiveEvent()

    val loadStatusLiveData: LiveData<LoadStatus>
        get() = loadStatusData

    /**
     * Set to true whenever a pay status response carries data, whether or not the material was
     * bought, and to null when it does not; the purchase itself is recorded in bought.
     */
    val paidData = MutableLiveData<Boolean>()

    val lockStatusData: MutableLiveData<MaterialLockStatus> = MutableLiveData()

    val priceInfoData: MutableLiveData<List<MaterialPriceInfo>> = MutableLiveData()

    val payResultData: MutableLiveData<PayResult> = MutableLiveData()

    private var materialItem: MaterialItem? = null

    /**
     * Guards loadMaterial so that only one request is in flight; it is cleared in that request's
     * callback.
     */
    private var loadStarted = false

    /**
     * Last known purchase state from a pay status response; it stays false until one arrives and
     * is read by needsPayment.
     */
    private var bought = false

    init {
        // Registers the @Subscribe methods for payment and login events; onCleared undoes this.
        Sly.subscribe(this)
    }

    /**
     * While retryCount is above zero, schedules another check after 1500 ms with one fewer retry,
     * both when the material is still unbought and when no data came back. Starting from 3, a
     * chain sends at most four requests: counts 3, 2 and 1, then 0, which schedules nothing more.
     */
    private class PayStatusCallback(val model: MaterialEditViewModel, val retryCount: Int)
        : ViewModelCallback<RestResponse<GoodsPayStatus>> {

        override fun onCallback(result: CacheResult<RestResponse<GoodsPayStatus>>) {

            val pair = result.data?.data

            if (pair != null) {

                if (pair.bought == 0 && retryCount > 0) {
                    // 未购买时延迟重试
                    TaskExecutor.getHandler().postDelayed(RetryUnpaidTask(this), 1500)
                }

                // Posted even when bought is 0, so observers learn that a status arrived; a
                // scheduled retry may update bought later.
                model.paidData.postValue(true)
                model.bought = pair.bought != 0
            } else {
                if (retryCount > 0) {
                    TaskExecutor.getHandler().postDelayed(RetryFailedTask(this), 1500)
                }
                model.paidData.postValue(null)
            }
        }

        class RetryUnpaidTask(val callback: PayStatusCallback) : Runnable {
            override fun run() {
                callback.model.retryPayStatusCheck(callback.retryCount - 1)
            }
        }

        class RetryFailedTask(val callback: PayStatusCallback) : Runnable {
            override fun run() {
                callback.model.retryPayStatusCheck(callback.retryCount - 1)
            }
        }
    }

    fun setMaterialItem(materialItem: MaterialItem?) {
        this.materialItem = materialItem
    }

    /**
     * Queries the pay status once, without retries, and sends nothing when there is no material or
     * its biId is empty.
     */
    fun checkPayStatus() {

        val biId = materialItem?.biId ?: ""

        if (biId.isEmpty()) {
            return
        }

        val service: PayService? = AxisServices.getService(PayService::class.java)

        enqueue(service?.getPayStatus(biId), object : ViewModelCallback<RestResponse<GoodsPayStatus>> {
            override fun onCallback(result: CacheResult<RestResponse<GoodsPayStatus>>) {

                val pair = result.data?.data

                if (pair != null) {
                    paidData.postValue(true)
                    bought = pair.bought != 0
                } else {
                    paidData.postValue(null)
                }
            }
        })
    }

    /**
     * 获取支付信息
     */
    fun loadPriceInfo() {
        if (materialItem == null) {
            return
        }

        // The null check above guarantees that materialItem is set here, so only an empty biId
        // stops the request.
        if (materialItem?.biId?.isEmpty()!!) {
            return
        }

        val biId = materialItem!!.biId

        enqueue(MaterialRepository.getMaterialPayInfo(biId), object : ViewModelCallback<GetMaterialPriceInfo?> {
            override fun onCallback(result: CacheResult<GetMaterialPriceInfo?>) {

                val priceInfo = result.data?.data

                // Only the toast list is published; a missing response or list posts null.
                if (priceInfo != null && priceInfo.toast != null) {
                    priceInfoData.postValue(priceInfo.toast)
                } else {
                    priceInfoData.postValue(null)
                }
            }
        })
    }

    /**
     * 判断素材应当需要付费
     */
    fun lockForPayment(): Boolean {
        val materialItem = materialItem ?: return false

        // Returns true only when the required level needs unlocking, the user is not VIP and
        // bought is false. For example, after a response with bought 1, a non-VIP user is not
        // locked.
        val bool = needsPayment(materialItem)

        // Only when payment is needed do observers get WAIT_TO_PAY and the use is reported;
        // otherwise nothing is posted.
        if (bool) {
            lockStatusData.postValue(MaterialLockStatus(MaterialLockStatus.Status.WAIT_TO_PAY, "素材待支付"))
            // 支付场景
            MaterialEventReporter.reportMaterialUse(materialItem.biId)
        }

        return bool
    }

    /**
     * 判断素材应当需要付费
     */
    fun needsPayment(materialItem: MaterialItem) =
        isRequiredLevelValid(materialItem.biRequired) && !isVipUser() && !bought

    fun isRequiredLevelValid(requiredLevel: Int) =
        MaterialResourceLoader.needsUnlock(requiredLevel)

    fun isVipUser(): Boolean {
        return UserHelper.isVip
    }

    /**
     * 素材模块使用到支付结果及登录结果, 也该模块自身关心
     */
    @Subscribe()
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        // Refreshes bought after login, so needsPayment reflects the logged-in account.
        checkPayStatus()
    }

    /**
     * 支付成功后延迟重新获取支付状态
     */
    @Subscribe()
    fun onPayResult(event: PayResultEvent) {

        // Only a successful payment starts the delayed retryPayStatusCheck(3) chain; the result is
        // published in every case.
        if (event.result.isSuccess()) {
            // 延迟后重新获取支付状态
            val task = object : Runnable {
                override fun run() {
                    retryPayStatusCheck(3)
                }
            }
            TaskExecutor.getHandler().postDelayed(task, 1500)
        }

        // Uses setValue, which LiveData requires on the main thread, so observers receive the
        // result immediately.
        payResultData.setValue(event.result)
    }

    fun pay(goodsId: String, payType: PayType) {
        val service: PayService? = AxisServices.getService(PayService::class.java)
        // Does nothing when no PayService is registered.
        service?.pay(payType, goodsId)
    }

    override fun onCleared() {
        Sly.unSubscribe(this)
        super.onCleared()
    }

    /**
     * 重新获取支付状态, 最多重试 [retryCount] 次
     */
    fun retryPayStatusCheck(retryCount: Int) {

        // Like checkPayStatus, but PayStatusCallback keeps polling while the status is unbought or
        // missing; an empty biId ends the chain.
        val biId = materialItem?.biId ?: ""

        if (biId.isEmpty()) {
            return
        }

        val service: PayService? = AxisServices.getService(PayService::class.java)

        enqueue(
            service?.getPayStatus(biId),
            PayStatusCallback(this, retryCount)
        )
    }

    fun loadMaterial(materialId: String) {

        // A second call while a request is pending sends nothing and only reposts LOADING, so that
        // call's materialId is ignored.
        if (!loadStarted) {
            loadStarted = true

            loadStatusData.postValue(LoadStatus.LOADING)

            enqueue(MaterialRepository.getMaterialById(materialId), object : ViewModelCallback<RestResponse<List<MaterialItem>>?> {
                override fun onCallback(result: CacheResult<RestResponse<List<MaterialItem>>?>) {

                    // Cleared before the result is handled, so a later call can start a new load
                    // whether this one succeeded or failed.
                    this@MaterialEditViewModel.loadStarted = false

                    // Only the first item is used; an empty or missing list counts as a failure.
                    result.data?.data?.firstOrNull()?.also {
                        materialItemData.postValue(it)
                        loadStatusData.postValue(LoadStatus.SUCCESS)
                    } ?: run {
                        materialItemData.postValue(null)
                        // The server message is preferred, and the common load failed string is
                        // used only when the response has no message.
                        val msg = result.data?.msg ?: application.getString(R.string.common_load_failed)
                        loadStatusData.postValue(LoadStatus.error(msg))
                    }
                }
            })
        } else {
            loadStatusData.postValue(LoadStatus.LOADING)
        }
    }
}
