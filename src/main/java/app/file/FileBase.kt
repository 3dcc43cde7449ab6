package app.file

import java.io.File

/** Base of the app's file helpers (FileOutput); exists() answers for a path. */
open class FileBase {
    companion object {
        @JvmStatic
        fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
    }
}
