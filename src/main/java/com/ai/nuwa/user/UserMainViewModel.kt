package com.ai.nuwa.user

import androidx.lifecycle.MutableLiveData

import app.cache.viewmodel.CacheViewModel
import app.auth.message.EmptyAuthMessage

import platform.runtime.annotation.Subscribe
import platform.runtime.service.event.EventBus2

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent

class UserMainViewModel : CacheViewModel() {

    val loginState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only ever set to true, yet observers still fire on each set, because setValue dispatches
     * even when the value is unchanged.
     */
    val userInfoChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Registers as soon as the ViewModel exists; onCleared undoes it.
     */
    init {
        EventBus2.instance.register(this)
    }

    override fun onCleared() {
        EventBus2.instance.unregister(this)
        super.onCleared()
    }

    /**
     * setValue must run on the main thread, so these handlers depend on events arriving there.
     */
    @Subscribe
    fun onKickOutEvent(event: KickOutEvent) {
        loginState.value = false
    }

    @Subscribe
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        loginState.value = true
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        loginState.value = false
    }

    @Subscribe
    fun onUserInfoChange(event: EmptyAuthMessage) {
        userInfoChanged.value = true
    }
}
