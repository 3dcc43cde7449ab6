package tv.athena.http.api

import tv.athena.http.api.callback.ICallback

/**
 * 描述: 封装一个请求
 */
interface IRequest<T> {

    /**
     * 返回请求的URL
     *
     * @return
     */
    fun getUrl(): String?

    /**
     * 返回请求方法(get, post, put, delete...)
     *
     * @return
     */
    fun getMethod(): String


    fun getHttpParam(key: String): String?

    fun addHttpParam(key: String, value: String?): IRequest<T>

    /**
     * The map is nullable. Returns the request so calls can chain.
     */
    fun addHttpParams(map: Map<String, String>?): IRequest<T>

    fun getHttpParams(): Map<String, String>?

    fun getHeader(key: String): String?

    fun addHeader(key: String, value: String?): IRequest<T>

    fun addHeaders(map: Map<String, String>?): IRequest<T>

    fun getHeaders(): Map<String, String>?

    fun setUrl(url: String): IRequest<T>

    /**
     * Uses names like those listed for getMethod: get, post, put, delete.
     */
    fun setMethod(method: String): IRequest<T>

    /**
     * 请求Body数据
     * @param body json 或form表单对象
     */
    fun setBody(body: Any)

    /**
     * 异步http 请求
     *
     * @param callback 请求回调
     */
    fun enqueue(callback: ICallback<T>)

    /**
     * 同步http 请求
     */
    fun execute(): IResponse<T>?

    /** 取消请求 */
    fun cancel(): Boolean

    /**
     * CoroutineCallAdapterFactory calls cancel() when its Deferred is cancelled.
     */
    fun isCanceled(): Boolean


}
