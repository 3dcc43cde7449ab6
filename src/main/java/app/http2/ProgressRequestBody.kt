/*
 * Wraps another RequestBody so uploads report progress. writeTo streams the wrapped body through a
 * buffered sink whose forwarding layer adds up the bytes written and reports the running total,
 * with the full length, to the listener.
 */
package app.http2

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import tv.athena.http.api.callback.IProgressListener

/**
 * Sends [body] and tells [listener] how many of its bytes were written.
 */
class ProgressRequestBody(private val body: RequestBody, private val listener: IProgressListener) : RequestBody() {

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        val counting = Okio.buffer(object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onProgress(written, total)
            }
        })
        body.writeTo(counting)
        // Flushing pushes the last buffered bytes into sink, so they are counted before writeTo
        // returns.
        counting.flush()
    }
}
