/*
 * A call's answer, with the reply as message of type K and the server's headers.
 */
package tv.athena.service.api

class ByteArrayResponse<K>(val context: String, val resCode: Int, val resMsg: String, val serverName: String, val funcName: String, val message: K, val serverHeaders: Map<String, String>)
