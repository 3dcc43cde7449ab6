/*
 * Downloads a task's url through okhttp into "<fileName>.part" and reports progress, success or
 * error to the IDownloadRequestCallback; these calls come from okhttp's callback threads. start
 * registers the running Call under its url and enqueues it. finish or cancel drops that entry,
 * which frees the url for a new start. When the body has been read, the part file is renamed to
 * the final name, and the success result is JSON holding the url and the final path.
 */
package tv.athena.filetransfer.impl.download

import app.filetransfer.task.TransferTask
import com.yy.mobile.http.OkhttpClientMgr
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback

/**
 * Downloads of the file transfer service: each goes to "<name>.part" and is renamed when
 * complete; a continuing download asks for the bytes after those already in the part file.
 */
class DownloadRequestManager(private val callback: IDownloadRequestCallback) {

    /**
     * Running calls keyed by url, so one url has at most one request in flight.
     */
    private val calls = ConcurrentHashMap<String, Call>()

    /** False when the task has no download info or its url is running already. */
    fun start(task: TransferTask): Boolean {
        val info = task.downloadInfo ?: return false
        if (calls.containsKey(task.url)) return false
        val file = File(info.filePath, info.fileName)
        val part = File(info.filePath, info.fileName + ".part")
        file.parentFile?.mkdirs()
        // Bytes already downloaded count only for a continuing task whose part file exists;
        // otherwise this is 0 and the part file is written from the start.
        val have = if (info.isContinuing && part.exists()) part.length() else 0L
        val builder = Request.Builder().url(task.url)
        // Asks for the rest of the file, e.g. with 1000 bytes in the part file the header is
        // "bytes=1000-".
        if (have > 0) builder.header("Range", "bytes=$have-")
        val call = OkhttpClientMgr.getIns().getOkHttpClient(5).newCall(builder.build())
        // Registered before enqueue, so a second start for the same url returns false and finish
        // can match this exact call.
        calls[task.url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finish(task.url, call, null, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response on every path, including the early return for a
                    // failed HTTP status.
                    response.use {
                        if (!it.isSuccessful) {
                            finish(task.url, call, null, "HTTP ${it.code()}")
                            return
                        }
                        val body = it.body()!!
                        // Appends only when a range was asked for and the server answered 206; a
                        // 200 carries the whole file, so the part file is rewritten from zero.
                        val append = have > 0 && it.code() == 206
                        val done = if (append) have else 0L
                        // Total includes the bytes already held, e.g. 1000 held plus 3000 in the
                        // body gives 4000; an unknown length gives -1, and then no progress is
                        // reported.
                        val total = if (body.contentLength() >= 0) done + body.contentLength() else -1L
                        var written = done
                        var percent = -1
                        FileOutputStream(part, append).use { out ->
                            val input = body.byteStream()
                            val buffer = ByteArray(16 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                written += n
                                // Reports only when the whole percent changes, e.g. 1040 of 4000
                                // gives 26, so each percent is sent once.
                                if (total > 0 && (written * 100 / total).toInt() != percent) {
                                    percent = (written * 100 / total).toInt()
                                    callback.onProgress(task.url, percent)
                                }
                            }
                        }
                        // The old target is removed first, since renameTo can fail when the target
                        // already exists.
                        file.delete()
                        // A failed rename becomes an IOException, which the catch below reports as
                        // an error.
                        if (!part.renameTo(file)) throw IOException("cannot rename $part")
                        finish(task.url, call, JSONObject().put("url", task.url).put("path", file.path).toString(), null)
                    }
                } catch (e: IOException) {
                    finish(task.url, call, null, e.toString())
                }
            }
        })
        return true
    }

    private fun finish(url: String, call: Call, result: String?, error: String?) {
        // Two-argument remove drops the entry only if it still maps to this call, so a newer
        // request for the same url keeps its entry.
        calls.remove(url, call)
        when {
            // A canceled call reports nothing, because cancel already removed its entry.
            call.isCanceled -> {}
            result != null -> callback.onSuccess(url, result)
            else -> callback.onError(url, error ?: "download failed")
        }
    }

    /** Stops the task's request; the part file stays for a continuing download. */
    fun cancel(task: TransferTask): Boolean {
        // The entry goes before cancel, so the call's later failure finds itself canceled and
        // stays silent.
        val call = calls.remove(task.url) ?: return false
        call.cancel()
        return true
    }

    /**
     * Removes both the final file and the part file; if either argument is null it does nothing.
     */
    fun deleteFiles(filePath: String?, fileName: String?) {
        if (filePath == null || fileName == null) return
        File(filePath, fileName).delete()
        File(filePath, "$fileName.part").delete()
    }
}
