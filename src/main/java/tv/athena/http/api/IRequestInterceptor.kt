/*
 * Lets a hook inspect a request before it is sent and veto it.
 */
package tv.athena.http.api

import java.io.IOException

interface IRequestInterceptor {

    /**
     * @return true，允许发送请求，false拒绝发送请求
     */
    @Throws(IOException::class)
    fun intercept(request: IRequest<*>): Boolean
}
