/*
 * Reports download percentage through an Rx emitter by counting the bytes read through the wrapped
 * Source, starting from the byte count passed to the constructor.
 */
package com.yy.mobile.http.download;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

import okio.Source;

public class ProgressSource extends ForwardingSource {

    public long fileSize = 0L;
    public long curReadingSize = 0L;
    public ObservableEmitter<FileInfo> emitter;

    public ProgressSource(ObservableEmitter<FileInfo> emitter, long curReadingSize, long fileSize, Source delegate) {
        super(delegate);
        this.emitter = emitter;
        this.curReadingSize = curReadingSize;
        this.fileSize = fileSize;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long readLength = super.read(sink, byteCount);
        // An unknown or zero size emits nothing, and so does end of stream (-1). Example: starting
        // at 50 of 200 bytes, a read of 25 gives 75 * 100 / 200 = 37 percent, truncated by the int
        // cast.
        if (readLength >= 0 && fileSize > 0) {

            curReadingSize += readLength;
            int progress = (int) (curReadingSize * 100 / fileSize);

            emitter.onNext(new FileInfo(null, progress, false, ""));
        }
        return readLength;
    }
}
