/*
 * Holds the member screen's state as LiveData: login state, a user-info-changed flag, the last pay
 * result and the member goods response. The view model subscribes itself to Sly on creation and
 * unsubscribes in onCleared. In between, Sly delivers login, logout, kick-out, pay and user-info
 * events to the annotated handlers. A successful payment schedules a user-info refresh from the
 * server. Member goods come from UserRepository through CacheViewModel's enqueue.
 */
package com.ai.nuwa.user.member

import androidx.lifecycle.MutableLiveData
import com.ai.nuwa.pay.api.PayResult
import com.ai.nuwa.pay.api.PayResultEvent
import com.ai.nuwa.pay.api.PayService
import com.ai.nuwa.pay.api.PayType
import app.auth.UserRepository
import app.auth.UserServiceImpl
import com.ai.nuwa.user.api.UserService
import com.ai.nuwa.user.bean.GetMemberGoodsRsp
import app.auth.message.EmptyAuthMessage
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import com.dralavo.arch.viewmodel.ViewModelCallback
import com.dralavo.commonutil.thread.TaskExecutor
import tv.athena.annotation.Subscribe
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import app.axis.AxisServices
import tv.athena.core.sly.Sly

class MemberViewModel : CacheViewModel() {

    //登录状态变化
    val loginState = MutableLiveData<Boolean>(false)

    val userInfoChanged = MutableLiveData<Boolean>(false)

    val payResult = MutableLiveData<PayResult>()

    val memberGoods = MutableLiveData<CacheResult<GetMemberGoodsRsp>>()

    /**
     * These handlers assign LiveData.value directly, which LiveData allows only on the main
     * thread, so events must be delivered there.
     */
    @Subscribe
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        loginState.value = true
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        loginState.value = false
    }

    @Subscribe
    fun onKickOutEvent(event: KickOutEvent) {
        loginState.value = false
    }


    init {
        // Kotlin runs initializers in textual order, so the LiveData fields above already exist
        // before Sly can deliver an event.
        Sly.subscribe(this)
    }

    @Subscribe
    fun onPayResult(event: PayResultEvent) {
        // payResult is set for every result. Only a success also queues refreshUserInfo on the
        // main handler, 1500 ms later.
        if (event.result.isSuccess()) {
            // 支付成功后延迟 1500ms 再刷新用户信息
            TaskExecutor.getMainHandler().postDelayed(Runnable { refreshUserInfo() }, 1500)
        }
        payResult.value = event.result
    }

    fun refreshUserInfo() {
        // The hard cast requires the registered UserService to be a UserServiceImpl; any other
        // type, or none, throws.
        val userServiceImpl = AxisServices.getService(UserService::class.java) as UserServiceImpl
        userServiceImpl.syncUserInfoFromServer()
    }

    @Subscribe
    fun onUserInfoChange(event: EmptyAuthMessage) {
        //用户信息变化
        userInfoChanged.value = true
    }

    fun pay(goodsId: String) {
        // This always pays through WeChat. With no PayService registered the call is skipped, and
        // payResult keeps its old value.
        AxisServices.getService(PayService::class.java)?.pay(PayType.WeChat, goodsId)
    }

    fun requestMemberGoods() {
        // The whole CacheResult is handed on, whether it holds data or an error, so observers of
        // memberGoods see both cases.
        enqueue(UserRepository.fetchMemberGoods(), object: ViewModelCallback<GetMemberGoodsRsp> {
            override fun onCallback(result: CacheResult<GetMemberGoodsRsp>) {
                memberGoods.value = result
            }

        })
    }

    override fun onCleared() {
        // Unsubscribing comes before super.onCleared, so no further events reach a model that is
        // being destroyed.
        Sly.unSubscribe(this)
        super.onCleared()
    }
}
