/*
 * A call's answer with its message of type T and the server's headers.
 */
package tv.athena.service.api

class MessageResponse<T>(val context: String, val resCode: Int, val resMsg: String, val serverName: String, val funcName: String, val message: T, val serverHeaders: Map<String, String>)
