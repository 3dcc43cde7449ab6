/*
 * Told how an unbind ends: its context, code and description, or a ServiceFailResult.
 */
package tv.athena.service.api

interface IUnbindCallback {
    fun onBindSuccess(context: String, code: Int, descption: String)

    fun onBindFail(errorCode: ServiceFailResult, e: Exception?)
}
