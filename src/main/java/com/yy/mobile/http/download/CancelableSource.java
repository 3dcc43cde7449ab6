/*
 * Stops a download at the next read after its subscriber disposes, by wrapping the response Source
 * of the given OkHttp call.
 */
package com.yy.mobile.http.download;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

import okhttp3.Call;

import okio.Source;

public class CancelableSource extends ForwardingSource {

    public ObservableEmitter<FileInfo> emitter;
    public Call call;

    public CancelableSource(ObservableEmitter<FileInfo> emitter, Call call, Source delegate) {
        super(delegate);
        this.emitter = emitter;
        this.call = call;
    }


    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Checked before every chunk, so cancellation takes effect between reads: the call is
        // cancelled and an exception is thrown instead of returning data.
        if (emitter.isDisposed()) {
            call.cancel();
            throw new CancelDownloadException();
        }
        return super.read(sink, byteCount);
    }
}
