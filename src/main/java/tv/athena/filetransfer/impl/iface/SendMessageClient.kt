package tv.athena.filetransfer.impl.iface

/**
 * Takes the state changes of transfers: [status] 1001 started (message: Boolean), 1003 paused,
 * 1004 canceled, 1005 progress (Int), 1006 done (String), 1007 failed (String).
 */
interface SendMessageClient {
    fun sendMessage(url: String?, status: Int, message: Any?)
}
