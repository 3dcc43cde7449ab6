package tv.athena.filetransfer.impl.iface

/**
 * Keeps the CPU awake while transfers run.
 */
interface IFileTransferProcessCallback {
    fun acquireCpuWakeLock()

    fun releaseCpuWakeLock()
}
