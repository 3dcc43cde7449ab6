package app.filetransfer.upload

import app.filetransfer.task.TransferTask
import com.yy.mobile.http.OkhttpClientMgr
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import tv.athena.filetransfer.impl.iface.IDownloadRequestCallback

/**
 * Uploads of the file transfer service: the file is posted as one multipart part, and the
 * server's answer is the result.
 */
class UploadRequestManager(private val callback: IDownloadRequestCallback) {

    private val calls = ConcurrentHashMap<String, Call>()

    /** False when the task has no upload info, its file is missing or its url is running. */
    fun start(task: TransferTask): Boolean {
        val info = task.uploadInfo ?: return false
        val file = File(info.filePath)
        if (!file.isFile || calls.containsKey(task.url)) return false
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(info.partName, file.name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
            .build()
        val call = OkhttpClientMgr.getIns().getOkHttpClient(5).newCall(Request.Builder().url(task.url).post(body).build())
        calls[task.url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(task.url, call)
                if (!call.isCanceled) callback.onError(task.url, e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                calls.remove(task.url, call)
                val text = try {
                    response.use { it.body()?.string() ?: "" }
                } catch (e: IOException) {
                    callback.onError(task.url, e.toString())
                    return
                }
                callback.onProgress(task.url, 100)
                if (response.isSuccessful) callback.onSuccess(task.url, text) else callback.onError(task.url, "HTTP ${response.code()} $text")
            }
        })
        return true
    }

    fun cancel(url: String): Boolean {
        val call = calls.remove(url) ?: return false
        call.cancel()
        return true
    }
}
