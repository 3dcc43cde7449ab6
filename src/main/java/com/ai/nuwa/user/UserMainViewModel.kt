/*
 * Turns auth events from the Sly bus into two LiveData values for UserMainFragment. It subscribes
 * in init and unsubscribes in onCleared, so it only receives events while it is alive. Kick-out
 * and logout set loginState to false and login success sets it to true. Each EmptyAuthMessage sets
 * userInfoChanged to true.
 */
package com.ai.nuwa.user

import androidx.lifecycle.MutableLiveData

import app.cache.viewmodel.CacheViewModel
import app.auth.message.EmptyAuthMessage

import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent

class UserMainViewModel : CacheViewModel() {

    val loginState: MutableLiveData<Boolean> = MutableLiveData(false)

    val userInfoChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        Sly.subscribe(this)
    }

    override fun onCleared() {
        Sly.unSubscribe(this)
        super.onCleared()
    }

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
        // Writing true again still notifies observers with LiveData's setValue, so each message
        // triggers another header refresh.
        userInfoChanged.value = true
    }
}
