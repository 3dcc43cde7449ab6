/*
 * Measures download throughput for every response that passes through this OkHttp interceptor. The
 * response body is rebuilt around a SpeedSource that times each read and adds up bytes and elapsed
 * nanoseconds. It passes the totals to HttpDownloadSpeedMonitor when the stream ends or a read
 * fails.
 */
package com.yy.mobile.http.download;

import android.os.SystemClock;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import okhttp3.Interceptor;

import okio.Source;

public class DownloadSpeedIntercepter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response resp = chain.proceed(chain.request());

        ResponseBody body = resp.body();
        ResponseBody speedBody = null;
        // A response without a body is rebuilt with a null body.
        if (body != null) {
            MediaType mediaType = body.contentType();
            String type = mediaType == null ? "" : mediaType.toString();
            // Content type and length are copied from the original body, so callers still see them
            // on the wrapped one.
            speedBody = new RealResponseBody(type, body.contentLength(), Okio.buffer(
                    new SpeedSource(body.source())));
        }

        return resp.newBuilder().body(speedBody).build();
    }

    public class SpeedSource extends ForwardingSource {

        public long mDownloadSize = 0L;
        public long mDownloadTime = 0L;

        public SpeedSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            // elapsedRealtimeNanos is monotonic, so wall-clock changes don't affect the measured
            // time.
            long nanos = SystemClock.elapsedRealtimeNanos();
            long contRead;
            try {
                contRead = super.read(sink, byteCount);
            } catch (Throwable e) {
                mDownloadTime += SystemClock.elapsedRealtimeNanos() - nanos;
                HttpDownloadSpeedMonitor.INSTANCE
                        .addDownloadInfo(mDownloadSize, mDownloadTime);
                throw e;
            }
            nanos = SystemClock.elapsedRealtimeNanos() - nanos;
            mDownloadTime += nanos;
            if (contRead > 0) {
                mDownloadSize += contRead;
            } else {
                HttpDownloadSpeedMonitor.INSTANCE
                        .addDownloadInfo(mDownloadSize, mDownloadTime);
            }
            return contRead;
        }
    }
}
