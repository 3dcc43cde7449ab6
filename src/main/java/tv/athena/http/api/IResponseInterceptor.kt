package tv.athena.http.api

import java.io.IOException

/**
 * 描述: 响应拦截器
 */
interface IResponseInterceptor {
    /**
     * @param request 请求
     * @param response 响应，如果出现异常，为null
     * @param time  请求时间，milliseconds
     * @param throwable 请求出错
     */
    @Throws(IOException::class)
    fun intercept(request: IRequest<*>, response: IResponse<*>?, time: Long, throwable: Throwable?)

}
