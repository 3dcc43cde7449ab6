/*
 * Told how a bind ends; onKickOut has an empty default, so overriding it is optional.
 */
package tv.athena.service.api

interface IBindCallback {
    fun onBindSuccess(response: BindResponse)

    fun onBindFail(errorCode: ServiceFailResult, e: Exception?)

    fun onKickOut(uid: Long, resultCode: Int, description: String) {}
}
