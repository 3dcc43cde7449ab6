/*
 * Like IByteArrayCallback, but for protobuf nano messages: get returns a T, and success carries a
 * MessageResponse of T.
 */
package tv.athena.service.api

import com.google.protobuf.nano.MessageNano

interface IMessageCallback<T : MessageNano> {
    fun get(): T

    fun onMessageSuccess(response: MessageResponse<T>)

    fun onMessageFail(errorCode: ServiceFailResult, e: Exception?)
}
