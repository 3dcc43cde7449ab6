/*
 * Adapts the HTTP service's String callback to IHttpCallback for POST requests. Failures are
 * reported with a fixed POST message, and responses pass on their status code and body.
 */
package tv.athena.thirdparty.http.impl

import tv.athena.http.api.IRequest
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.thirdparty.http.api.IHttpCallback

class HttpPostCallback(private val callback: IHttpCallback)
    : ICallback<String> {

    override fun onFailure(request: IRequest<String>, e: Throwable?) {
        callback.onFailure("requestByPost fail", e)
    }

    override fun onResponse(response: IResponse<String>) {
        // A null result body reaches the caller as an empty string, never as null.
        callback.onResponse(response.getStatusCode(), response.result ?: "")
    }
}
