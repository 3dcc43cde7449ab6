/*
 * Persists each ConfigResponse as a Java-serialized file named after its bssCode and reads it
 * back, running both file operations inside CoroutinesTask blocks. Reads report through the
 * caller's callbacks and treat a missing or unreadable file as an error, while writes only log
 * failures. Both paths build the file through getCacheFile, which needs a non-null app context
 * from RuntimeInfo.
 */
package tv.athena.config.manager.data

import app.config.source.ConfigRequest
import app.support.util.CacheDirUtils
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.CoroutinesTask
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class ConfigCacheSource : IDataSource {

    companion object {
        val logTag = "ConfigCacheSource"
        val cacheFileFormat = "config_%s.dat"
    }


    /**
     * Returns null on any IOException, including a missing file, so getConfigs can turn it into a
     * cache-miss error.
     */
    private fun readCache(key: String): ConfigResponse? {
        var fis: FileInputStream? = null
        try {
            val file = getCacheFile(key)
            fis = FileInputStream(file)
            val ois = ObjectInputStream(fis)
            return ois.readObject() as ConfigResponse
        } catch (e: IOException) {
            KLog.d("config", "readCache error " + e)
            return null
        } finally {
            if (fis != null) {
                fis.close()
            }
        }
    }


    override fun getConfigs(
        request: ConfigRequest,
        onResponse: (ConfigResponse) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        try {
            CoroutinesTask {
                readCache(request.bssCode)
            }.setOnResponse {
                // A null result means there is no usable cache, and it is reported as an error
                // rather than as an empty response.
                if (it == null) {
                    onError?.invoke(Exception("cache is null"))
                } else {
                    onResponse(it)
                }
            }.setOnError {
                onError?.invoke(it)
            }.run()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    override fun updateConfigs(response: ConfigResponse) {
        CoroutinesTask {
            saveCache(response)
        }.setOnError {
            KLog.e(logTag, "", it)
        }.run()
    }

    /**
     * Overwrites any earlier cache for the same bssCode. Only FileNotFoundException is caught
     * here, so other IO errors propagate out of this method.
     */
    private fun saveCache(response: ConfigResponse) {
        val file = getCacheFile(response.bssCode)

        var fos: FileOutputStream? = null
        var outputStream: ObjectOutputStream? = null
        try {
            fos = FileOutputStream(file)
            outputStream = ObjectOutputStream(fos)
            outputStream.writeObject(response)
        } catch (e: FileNotFoundException) {
            KLog.d("config", "saveCache error " + e)
        } finally {
            fos?.close()
            outputStream?.close()
        }
    }

    private fun getCacheFile(key: String): File {
        val baseDir = CacheDirUtils.getCacheDir(RuntimeInfo.getAppContext()!!)
        val dir = File(baseDir, "config")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // For example, bssCode "abc" maps to config/config_abc.dat under the app cache directory,
        // and that folder is created on first use.
        val fileName = String.format(cacheFileFormat, key)
        return File(dir, fileName)
    }

}
