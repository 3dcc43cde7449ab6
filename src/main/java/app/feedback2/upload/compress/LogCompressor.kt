package app.feedback2.upload.compress

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Zips log files for upload and unpacks log archives.
 */
class LogCompressor private constructor() {

    companion object {
        private val instance = LogCompressor()

        @JvmStatic
        fun getInstance(): LogCompressor = instance
    }

    /** Unpacks the zip archive into outDir; entries that would land outside it are skipped. */
    fun decompress(archive: File, outDir: String) {
        val root = File(outDir).canonicalFile
        root.mkdirs()
        ZipInputStream(FileInputStream(archive)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(root, entry.name).canonicalFile
                if (target.path.startsWith(root.path + File.separator)) {
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }

    /**
     * Zips files (default compression; level is not used) into a new archive under outDir. Returns (0, path) on success, (error, "")
     * otherwise: 1 for no files, 2 for a write failure.
     */
    fun compressFiles(files: List<File>, level: Int, outDir: String): Pair<Int, String> {
        if (files.isEmpty()) return Pair(1, "")
        val out = File(outDir, "logs-${System.currentTimeMillis()}.zip")
        return try {
            ZipOutputStream(FileOutputStream(out)).use { zip ->
                for (file in files) {
                    zip.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
            Pair(0, out.absolutePath)
        } catch (e: Exception) {
            out.delete()
            Pair(2, "")
        }
    }
}
