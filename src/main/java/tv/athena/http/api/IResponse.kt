/*
 * Outcome of a request: the originating request, a nullable result and the response headers.
 */
package tv.athena.http.api

/**
 * 描述: 请求结果
 */
interface IResponse<T> {

    val request: IRequest<T>?

    /**
     * 请求结果
     *
     * @return
     */
    val result: T?

    val headers: Map<String, String>


    fun getHeader(key: String): String?

    fun getStatusCode(): Int {
        // Default of -1 when an implementation supplies no status code.
        return -1
    }

}
