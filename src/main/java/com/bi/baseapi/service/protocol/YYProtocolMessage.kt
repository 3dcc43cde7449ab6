/*
 * Protocol message record holding type, payload, server and function names.
 */
package com.bi.baseapi.service.protocol

data class YYProtocolMessage(
    var protoType: String,
    var data: String,
    var serverName: String,
    var funcName: String
) {

    /**
     * Replaces the generated data-class toString and prints the full payload.
     */
    override fun toString(): String {
        return "ServerName:$serverName  FuncName:$funcName ProtoType:$protoType Data: $data"
    }
}
