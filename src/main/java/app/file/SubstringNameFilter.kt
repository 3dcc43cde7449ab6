/*
 * Accepts file names that contain substring once the name is lowercased in the default locale;
 * substring must be set first.
 */
package app.file

import java.io.File
import java.io.FilenameFilter
import java.util.Locale

class SubstringNameFilter : FilenameFilter {
    @JvmField
    var substring: String? = null

    override fun accept(dir: File, filename: String): Boolean {
        return filename.lowercase(Locale.getDefault()).indexOf(substring!!) != -1
    }
}
