package app.storage.download.core;

import com.yy.mobile.http.OkhttpClientMgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url to a file with the app's download client (OkhttpClientMgr type 5). The work
 * runs on the subscribing thread; the file is written as path + ".temp" and renamed when complete.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    /** Emits progress results (status 0) and one final result (status 1), then completes. */
    public static <T> Observable<DownloadResult<T>> download(final String url, final String path) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = OkhttpClientMgr.getIns().getOkHttpClient(5).newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("download " + url + " failed: HTTP " + response.code());
                }
                File target = new File(path);
                File parent = target.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("can't create " + parent);
                }
                File temp = new File(path + ".temp");
                long total = body.contentLength();
                long current = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while ((n = in.read(buf)) != -1 && !emitter.isDisposed()) {
                        out.write(buf, 0, n);
                        current += n;
                        emitter.onNext(new DownloadResult<T>(path, null, DownloadResult.STATUS_PROGRESS, current, total));
                    }
                }
                if (emitter.isDisposed()) {
                    temp.delete();
                    return;
                }
                if (target.exists()) {
                    target.delete();
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("can't move " + temp + " to " + target);
                }
                emitter.onNext(new DownloadResult<T>(path, null, DownloadResult.STATUS_DONE, current, current));
                emitter.onComplete();
            }
        });
    }
}
