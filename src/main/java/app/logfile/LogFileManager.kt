package app.logfile

import java.io.File

/**
 * Log files of the app once they are uploaded.
 */
class LogFileManager {
    companion object {
        /** An uploaded log archive is not kept. */
        fun afterUploadLog(path: String) {
            File(path).delete()
        }
    }
}
