/*
 * Told a call's raw-bytes answer as a DataResponse, or its failure as a ServiceFailResult.
 */
package tv.athena.service.api

interface IDataCallback {
    fun onMessageSuccess(response: DataResponse)

    fun onMessageFail(errorCode: ServiceFailResult, e: Exception?)
}
