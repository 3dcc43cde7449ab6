package tv.athena.http.api.callback

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse

/**
 * Result of a request sent with IRequest.enqueue: a response (any HTTP status that reached the
 * client) or a failure.
 */
interface ICallback<T> {

    fun onResponse(response: IResponse<T>)

    fun onFailure(request: IRequest<T>, e: Throwable?)
}
