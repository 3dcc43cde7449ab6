/*
 * The result of a successful bind: its context, result code, message and the server's headers.
 */
package tv.athena.service.api

class BindResponse(val context: String, val resCode: Int, val resMsg: String, val serverHeaders: Map<String, String>)
