/*
 * Implements IHttp on top of the IHttpService found through AxisServices. Each request creates an
 * Api proxy from that service and calls its annotated GET or POST method. The resulting request is
 * enqueued with a callback adapter that forwards to the caller's IHttpCallback. The lifecycle
 * methods init and unInit keep no state.
 */
package tv.athena.thirdparty.http.impl

import tv.athena.core.axis.AxisLifecycle
import app.axis.AxisServices
import tv.athena.http.api.IHttpService
import tv.athena.http.api.IRequest
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParamMap
import tv.athena.http.api.annotations.Url
import tv.athena.thirdparty.http.api.IHttp
import tv.athena.thirdparty.http.api.IHttpCallback

class HttpWrapper :IHttp, AxisLifecycle{

    override fun requestByPost(targetUrl: String, postParams: Map<String, String>, callback: IHttpCallback) {
        // Every step is null-safe: if the service, the proxy or the request is null, the request
        // is dropped and the caller's callback is never invoked.
        AxisServices.getService(IHttpService::class.java)?.create(Api::class.java)?.requestPost(targetUrl, postParams)?.enqueue(HttpPostCallback(callback))
    }

    override fun requestByGet(targetUrl: String, callback: IHttpCallback) {
        AxisServices.getService(IHttpService::class.java)?.create(Api::class.java)?.requestGet(targetUrl)?.enqueue(HttpGetCallback(callback))
    }

    override fun init() {
    }

    override fun unInit() {
    }

    interface Api {
        @Get
        fun requestGet(@Url targetUrl :String) :IRequest<String>

        @Post
        fun requestPost(@Url targetUrl :String, @PostParamMap params :Map<String,String>) :IRequest<String>
    }
}
