/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress. Type and length come from the
 * wrapped body. source() wraps the body's source once in a counting ForwardingSource, and each
 * successful read passes the running byte total and contentLength() to the listener.
 */
package com.dralavo.storage.downloader.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports the bytes read so far (and the length) as it is read.
 */
public class FileResponseBody extends ResponseBody {

    public interface LoadingChangeListener {
        void onLoadingChange(long current, long total);
    }

    public final ResponseBody body;
    public final LoadingChangeListener listener;
    public BufferedSource source;

    public FileResponseBody(ResponseBody body, LoadingChangeListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so the count runs on across calls and the wrapped source is not
        // wrapped twice.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // -1 marks the end of the stream and is not counted; when the length is
                    // unknown, contentLength() is -1 and the listener gets that as its total.
                    if (n != -1) {
                        read += n;
                        if (listener != null) {
                            listener.onLoadingChange(read, contentLength());
                        }
                    }
                    return n;
                }
            });
        }
        return source;
    }
}
