/*
 * A call's answer as raw bytes, with their proto type, the trace id and the server's headers.
 */
package tv.athena.service.api

class DataResponse(val context: String, val resCode: Int, val resMsg: String, val serverName: String, val funcName: String, val message: ByteArray, val protoType: String, val traceId: String, val serverHeaders: Map<String, String>)
