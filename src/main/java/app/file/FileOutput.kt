/*
 * Writes a bitmap to a file as JPEG through a buffered stream, and a companion object holds static
 * helpers for creating folders and files, deleting files and copying files. createFile creates the
 * parent folders and the file, then the private constructor opens a FileOutputStream if none was
 * passed and wraps it in a BufferedOutputStream. Callers write with compressToJpeg and then call
 * closeStreams, which flushes the buffer before closing both streams. copyFile sizes its read
 * buffer from the bytes available in the source file.
 */
package app.file

import android.graphics.Bitmap
import app.log.Logger
import app.strings.StringUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

/**
 * A null file makes the constructor throw, which is how a failed createNewFile in createFile
 * reaches the caller.
 */
class FileOutput @Throws(Exception::class) private constructor(val file: File?, var fileStream: FileOutputStream?) : FileBase() {
    var bufferedStream: BufferedOutputStream? = null

    init {
        if (file == null) {
            throw Exception("YYFileOutput, can not create file output stream")
        }
        if (fileStream == null) {
            fileStream = FileOutputStream(file)
        }
        bufferedStream = BufferedOutputStream(fileStream!!)
    }

    fun compressToJpeg(bitmap: Bitmap, percent: Int): Boolean {
        return bitmap.compress(Bitmap.CompressFormat.JPEG, percent, bufferedStream)
    }

    fun closeStreams() {
        try {
            // Flushing first pushes buffered JPEG bytes into fileStream before it closes; an
            // IOException at any step is logged and skips the remaining closes.
            bufferedStream?.flush()
            bufferedStream?.close()
            fileStream?.close()
        } catch (e: java.io.IOException) {
            Logger.error(logTag, "", e)
        }
    }

    object Empty

    companion object Defaults {
        private var aacExtension = ".aac"
        private var wavExtension = ".wav"
        private var m4aExtension = ".m4a"
        private val FORBIDDEN_EXTENSIONS = arrayOf(aacExtension, wavExtension, m4aExtension, ".rec", ".mp4", ".rec2")
        private var logTag = "YYFileUtils"
        private val INVALID_PATH_CHARS = Pattern.compile("[^A-Za-z0-9]")

        /**
         * Upper limit for the copy buffer, 1 MiB; bufferSize is used when no bytes are reported as
         * available.
         */
        private var maxChunkSize: Int = 1048576
        private var bufferSize: Int = 4096


        @JvmStatic
        fun isWritableDirectory(strFolder: String): Boolean {
            // An existing path counts as ensured, so canWrite alone decides the result.
            if (!ensureDirectory(strFolder)) return false
            val f = File(strFolder)
            return f.canWrite()
        }

        /**
         * If the folder does not exists, it's created along with all required sub-folders.
         *
         * @param strFolder is the path to the folder
         * @return true if the folder exists or can be created <i>without errors</i>, false otherwise
         */
        @JvmStatic
        fun ensureDirectory(strFolder: String?): Boolean {
            val f = File(strFolder)
            return if (!f.exists()) f.mkdirs() else true
        }


        @JvmStatic
        @Throws(Exception::class)
        fun createFile(filePath: String): FileOutput {
            // Takes everything before the last separator, e.g. "/a/b/c.jpg" gives "/a/b"; a path
            // with no separator makes lastIndexOf return -1 and substring throw.
            var folder = filePath.substring(0, filePath.lastIndexOf(File.separator))
            ensureDirectory(folder)
            var file: File? = File(filePath)
            // An existing file is kept, but opening a FileOutputStream on it truncates it.
            if (!file!!.exists()) {
                if (!file!!.createNewFile()) {
                    file = null  // FileOutput ctor will throw "can't create stream"
                }
            }
            return FileOutput(file, null)
        }

        /**
         * Completely removes a file from the file system <strong>WITHOUT NOTIFICATION (IF THE FILE DOESN'T EXIST IT DOESN'T MATTER)</strong>.
         */
        @JvmStatic
        fun deleteFile(filename: String) {
            // Blank names are skipped, and delete's result is ignored, so a missing file passes
            // silently.
            if (!StringUtil.isBlank(filename)) {
                try {
                    File(filename).delete()
                } catch (e: Exception) {
                    Logger.error(logTag, "Empty Catch on removeFile", e)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyFile(src: File, des: File) {
            // Any existing destination is replaced rather than appended to.
            if (des.exists()) des.delete()
            des.createNewFile()
            val input = FileInputStream(src)
            input.use {
            // Buffer size: 0 available gives 4096, 10,000 gives 10,000, and 3,000,000 is capped at
            // 1,048,576.
            var len = input.available()
            if (len == 0) {
                len = bufferSize // init buffer size
            } else if (len >= maxChunkSize) {
                len = maxChunkSize
            }

            // let's do that copy :-D
            val out = FileOutputStream(des)
            out.use {
            val buffer = ByteArray(len)
            // Each read may fill only part of the buffer, so only len bytes are written until read
            // returns -1.
            while (true) {
                len = input.read(buffer)
                if (-1 == len) break
                out.write(buffer, 0, len)
            }

            input.close()
            out.flush()
            out.close()
            }
            }
        }

        @JvmStatic
        fun copyFileSafely(inFileName: String, outFileName: String): Boolean {
            // Any exception from copyFile, including a missing source, is reported as false.
            try {
                copyFile(File(inFileName), File(outFileName))
                return true;
            } catch (e: Exception) {
                return false
            }
        }
    }
}
