/*
 * Told whether subscribing to broadcast groups succeeded, with its context and result code, or why
 * it failed.
 */
package tv.athena.service.api

interface ISubscribeGroupTypeCallback {
    fun onSuccess(context: String, resCode: Int)

    fun onFail(errorCode: ServiceFailResult, e: Exception?)
}
