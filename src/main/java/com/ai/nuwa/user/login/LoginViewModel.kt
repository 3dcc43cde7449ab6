/*
 * Holds the login result for LoginActivity: it starts QQ or WeChat login through Auth and, being
 * subscribed to Sly messages for its lifetime, stores each AuthFailMessage in loginResult.
 */
package com.ai.nuwa.user.login

import androidx.lifecycle.MutableLiveData

import app.auth.message.AuthFailMessage
import app.cache.viewmodel.CacheViewModel

import tv.athena.annotation.Subscribe
import tv.athena.core.sly.Sly

import tv.athena.auth.api.Auth
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

class LoginViewModel : CacheViewModel() {
    val loginResult = MutableLiveData<AuthFailMessage>()

    init {
        Sly.subscribe(this)
    }

    fun loginWithQq(activity: AeFragmentActivity) {
        Auth.loginThirdParty(activity, ThirdPartyProduct.QQ)
    }

    fun loginWithWechat(activity: AeFragmentActivity) {
        Auth.loginThirdParty(activity, ThirdPartyProduct.WECHAT)
    }

    @Subscribe
    fun onThirdLoginResult(msg: AuthFailMessage) {
        loginResult.value = msg
    }

    /**
     * Unsubscribes before clearing, so Sly stops delivering results to a discarded view model.
     */
    override fun onCleared() {
        Sly.unSubscribe(this)
        super.onCleared()
    }
}
