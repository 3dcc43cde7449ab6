/*
 * Receives either a status code with body text, or a failure message.
 */
package tv.athena.thirdparty.http.api

interface IHttpCallback {
    fun onResponse(statusCode:Int , result:String)
    fun onFailure(message:String ,throwable:Throwable?)
}
