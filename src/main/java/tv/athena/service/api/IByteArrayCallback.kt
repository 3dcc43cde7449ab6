/*
 * get returns the K used for the reply; then the callback is told of success or failure.
 */
package tv.athena.service.api

interface IByteArrayCallback<K : IUnPack> {
    fun get(): K

    fun onMessageSuccess(response: ByteArrayResponse<K>)

    fun onMessageFail(errorCode: ServiceFailResult, e: Exception?)
}
