/*
 * Gathers log files into one compressed archive for upload, and adds small file and bitmap
 * helpers. collectLogs drives the flow: fillAppLogs picks files within a size budget, archives are
 * screened and unpacked into filesDir, and the loose and unpacked files are merged by name through
 * isDuplicateFile. The merged set is then compressed into zipOutputPath and filesDir is deleted.
 * Both collectLogs and fillAppLogs compute the budget the same way, as LogUploadTask.g.a() times
 * 10 MiB.
 */
package app.feedback.upload

import android.graphics.Bitmap
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import app.feedback2.upload.compress.LogCompressor
import app.files.FileTimeComparator
import app.logfile.LogFileManager
import app.strings.StringUtil
import tv.athena.feedback.hide.logupload.LogUploadTask
import tv.athena.klog.api.KLog
import com.yy.mobile.util.FP
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.regex.Pattern

object LogUploadUtil {
    private const val logTag = "feedback_LogUploadUtil"
    val maxFileSize = 1024 * 1024 * 3
    /**
     * Matches names with Android_ followed later by hyphen-separated digit groups of lengths 4, 2,
     * 2, 2, 2, 2; collectLogs passes matching archives to LogFileManager.afterUploadLog instead of
     * collecting them.
     */
    private val androidLogRegex = Regex("Android_.*[0-9]{4}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}-[0-9]{2}.*")
    private val timePattern = Pattern.compile("[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}")
    private val fullTimePattern = Pattern.compile("[0-9]{4}_[0-9]{2}_[0-9]{2}_[0-9]{2}_[0-9]{2}")

    private const val pngSuffix = ".png"
    private const val jpgSuffix = ".jpg"
    private const val webpSuffix = ".webp"


    /**
     * Free bytes are available blocks times block size, for example 1000 blocks of 4096 bytes give
     * 4,096,000. Any failure is logged and reported as 0, which collectLogs treats as too little
     * space.
     */
    fun getSdFreeSize(): Long {
        val sdcardDir = Environment.getExternalStorageDirectory()
        try {
            val sf = StatFs(sdcardDir.path)
            val blockSize = sf.blockSize.toLong()
            val availCount = sf.availableBlocks.toLong()
            return availCount * blockSize
        } catch (e: Throwable) {
            KLog.e(logTag, "sdFreeSize error ", e)
        }
        return 0
    }

    /**
     * Deletes depth-first, so each directory is empty before its own delete. It stops at the first
     * child that fails, and also returns false when a directory listing is null.
     */
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.list() ?: return false) {
                if (!deleteRecursively(File(fileOrDirectory, child))) {
                    return false
                }
            }
        }
        return fileOrDirectory.delete()
    }

    fun ensureDir(parentPath: String) {
        val parentFile = File(parentPath)
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
    }


    /**
     * Writes the bitmap at quality 80, as JPEG when format is null, and returns its absolute path,
     * or an empty string on bad input or a write error. The suffix is taken from the first dot, so
     * "shot.v2.png" yields ".v2.png", which differs from ".png", and the file becomes
     * "shot.v2.png.png".
     */
    fun saveBitmap(bitmap: Bitmap?, name: String, parentPath: String, format: Bitmap.CompressFormat?): String {
        val finalFormat: Bitmap.CompressFormat = format ?: Bitmap.CompressFormat.JPEG
        var fileName = name
        if (!TextUtils.isEmpty(fileName)) {
            val sufix = if (fileName.indexOf(".") != -1) fileName.substring(fileName.indexOf(".")) else ""
            when (finalFormat) {
                Bitmap.CompressFormat.PNG -> {
                    if (pngSuffix != sufix) {
                        fileName += pngSuffix
                    }
                }
                Bitmap.CompressFormat.JPEG -> {
                    if (jpgSuffix != sufix) {
                        fileName += jpgSuffix
                    }
                }
                Bitmap.CompressFormat.WEBP -> {
                    if (webpSuffix != sufix) {
                        fileName += webpSuffix
                    }
                }
                else -> {
                }
            }
        }
        if (bitmap == null || bitmap.isRecycled || FP.empty(parentPath)) {
            KLog.e(logTag, "[saveImg] wrong params, parentPath: $parentPath", null)
            return ""
        }
        var savePath = ""
        var fileImg: File
        var saveOutStream: FileOutputStream? = null
        try { // parent dir
            val parentFile = File(parentPath)
            if (!parentFile.exists()) {
                // mkdir creates only the last path segment, unlike ensureDir; if parents are
                // missing, the stream below throws and the method returns an empty string.
                parentFile.mkdir()
            }
            fileImg = File(parentFile, fileName)
            if (fileImg.exists()) {
                fileImg.delete()
            }
            saveOutStream = FileOutputStream(fileImg)
            bitmap.compress(finalFormat, 80, saveOutStream)
            saveOutStream.flush()
            saveOutStream.close()
            savePath = fileImg.absolutePath
            KLog.d(logTag, "[saveImg] path: %s", savePath)
            return savePath
        } catch (e: Exception) {
            KLog.e(logTag, "save error", e)
        } finally {
            // This covers the case where compress or flush throws before the explicit close;
            // closing twice is harmless for a FileOutputStream.
            runCatching { saveOutStream?.close() }
        }
        return savePath
    }


    /**
     * Returns the archive path, or null when there is no input, when free space does not exceed
     * the budget, or when compression fails. If nothing is collected it also returns null, but
     * only after deleting filesDir, which serves as scratch space for unpacked archives.
     */
    fun collectLogs(filesDir: String, logFiles: Array<File>?, zipOutputPath: String): String? {
        KLog.i(logTag, "collectLogBySize")
        val appLogFiles = ArrayList<File>()
        if (!fillAppLogs(appLogFiles, logFiles)) {
            KLog.e(logTag, "collectLogBySize !fillAppLogs(appLogFiles, logUploadTask)", null)
            return null
        }

        val sdFreeSize: Long = getSdFreeSize()
        // For example, if LogUploadTask.g.a() returns 2, the budget is 2 × 10 × 1024 × 1024 =
        // 20,971,520 bytes, and collection needs more free space than that.
        val maxSize = LogUploadTask.g.a() * 1024 * 1024 * 10
        if (sdFreeSize <= maxSize) {
            KLog.e(logTag, "collectLogBySize getSDFreeSize = $sdFreeSize <= $maxSize", null)
            return null
        }
        val logFileList = ArrayList<File>()

        for (log in appLogFiles) {
            if (isArchiveName(log.name)) {
                try {
                    // Archives under 200 bytes are removed from disk, not just skipped.
                    if (log.length() < 200) {
                        log.delete()
                        continue
                    }
                    if (log.name.matches(androidLogRegex)) {
                        LogFileManager.Companion.afterUploadLog(log.absolutePath)
                        KLog.e(logTag, "collectLogBySize delete uploaded file ${log.absolutePath}", null)
                        continue
                    }
                    // unpack the archive into filesDir, collected below
                    LogCompressor.getInstance().decompress(log, filesDir)
                } catch (e: Exception) {
                    KLog.e(logTag, "collectLogBySize ", e)
                }
            } else {
                // Loose files are deduplicated by name only, so the first one in fillAppLogs'
                // sorted order wins.
                if (!isDuplicateFile(logFileList, log)) {
                    logFileList.add(log)
                }
            }
        }
        val sourceLogDir = File(filesDir)
        sourceLogDir.listFiles()?.let { it ->
            for (childFile in it) {
                if (!isDuplicateFile(logFileList, childFile)) {
                    logFileList.add(childFile)
                } else {
                    // a file of the same name is already collected: rename before adding
                    val renameFile = File(childFile.canonicalPath + "from_zip")
                    // The full path gets from_zip appended directly, so a.log becomes
                    // a.logfrom_zip. If that name is taken or the rename fails, the file is left
                    // out and later removed along with filesDir.
                    if (!renameFile.exists() && !isDuplicateFile(logFileList, renameFile)) {
                        val renamed = childFile.renameTo(renameFile)
                        if (renamed) {
                            logFileList.add(renameFile)
                        }
                    } else {
                        KLog.e(logTag, "collectLogBySize renameFail ${renameFile.canonicalPath} exists", null)
                    }
                }
            }
        }

        var zipFilePath: String? = null
        if (logFileList.size > 0) {
            ensureDir(zipOutputPath)
            // Success means a first value of 0 and a non-blank path as the second value; any other
            // result returns null before filesDir is deleted.
            val compressResult = LogCompressor.getInstance().compressFiles(logFileList, 0, zipOutputPath)
            if (compressResult.first == 0 && !StringUtil.isBlank(compressResult.second)) {
                zipFilePath = compressResult.second
                KLog.i(logTag, "collectLogBySize compressFiles success = ${compressResult.second}")
            } else {
                KLog.e(logTag, "collectLogBySize compressFiles errorId = ${compressResult.first}", null)
                return null
            }
        }
        deleteRecursively(sourceLogDir)
        return zipFilePath
    }

    /**
     * A linear scan comparing bare file names, so the same name in different folders counts as a
     * duplicate.
     */
    fun isDuplicateFile(
        list: ArrayList<File>,
        file: File
    ): Boolean {
        list.forEach {
            if (it.name == file.name) {
                KLog.i(logTag, "isDuplicationFile ${file.canonicalPath}  ${it.canonicalPath}")
                return true
            }
        }
        return false
    }

    fun isArchiveName(name: String): Boolean {
        return name.endsWith(".zip") || name.endsWith(".7z")
    }


    /**
     * Sorts logArray in place with FileTimeComparator, then greedily adds each existing regular
     * file that still fits the remaining budget. With 10 MiB left and files of 6, 5 and 3 MiB in
     * that order, it takes 6, skips 5 and takes 3. It returns false only for a null or empty
     * array.
     */
    fun fillAppLogs(
        appLogFiles: MutableList<File>,
        logArray: Array<File>?
    ): Boolean {
        if (logArray == null || logArray.isEmpty()) {
            KLog.e(logTag, "logArray == null || logArray.size == 0", null)
            return false
        }
        Arrays.sort(logArray, FileTimeComparator())
        var restSize: Float = (LogUploadTask.g.a() * 1024 * 1024 * 10).toFloat()
        var log: File
        for (i in logArray.indices) {
            log = logArray[i]
            if (log.exists()) {
                if (!log.isDirectory) {
                    if (isArchiveName(log.name)) {
                        if (restSize - log.length() >= 0) {
                            restSize -= log.length().toFloat()
                            appLogFiles.add(log)
                        }
                    } else {
                        if (restSize - log.length() >= 0) {
                            restSize -= log.length().toFloat()
                            appLogFiles.add(log)
                        } else {
                            KLog.e(logTag, "fillAppLogs discard file : ${log.name}", null)
                        }
                    }
                }
            }
        }
        return true
    }


}
