package tv.athena.service.api

import app.common.auth.state.AuthStateHolder

interface IMessageCallback<T : AuthStateHolder> {
    fun get(): T

    fun onMessageSuccess(response: MessageResponse<T>)

    fun onMessageFail(errorCode: ServiceFailResult, e: Exception?)
}
