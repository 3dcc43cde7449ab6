package tv.athena.filetransfer.impl.iface

import app.filetransfer.task.TransferTask

/**
 * Runs transfer tasks and reports their states through a SendMessageClient.
 */
interface IFileTransferCenter {
    fun createTask(task: TransferTask)

    fun cancelTask(url: String)

    fun continuing(url: String)

    fun pauseTask(url: String)

    fun deleteTask(url: String, isCancel: Boolean)
}
