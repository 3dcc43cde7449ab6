/*
 * Declares GET and POST requests whose outcome is delivered to an IHttpCallback.
 */
package tv.athena.thirdparty.http.api

interface IHttp {

    fun requestByGet(targetUrl: String , callback: IHttpCallback)

    fun requestByPost(targetUrl: String , postParams: Map<String, String>, callback: IHttpCallback)
}
