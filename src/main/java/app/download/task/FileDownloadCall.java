/*
 * Writes one already-opened HTTP response body to disk, reporting progress and the outcome through
 * a callback. enqueue runs synchronously on the calling thread: it prepares the parent directory,
 * streams the body through FileResponseBody into destPath plus ".temp", then renames the temp file
 * onto destPath. Progress events from the body's listener also record the byte counts used in the
 * final status-1 result. cancel only sets a flag, checked by the listener and by the read loop
 * between chunks.
 */
package app.download.task;

import app.storage.download.core.DownloadResult;

import com.dralavo.arch.observable.AsyncMultiCall;
import com.dralavo.storage.downloader.RequestException;
import com.dralavo.storage.downloader.net.FileResponseBody;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloadCall implements AsyncMultiCall<DownloadResult> {
    public final String tag;
    public final String destPath;

    public ResponseBody responseBody;
    public volatile boolean canceled = false;
    public Callback<DownloadResult> callback;

    /**
     * Last counts seen by the progress listener; they stay 0 if it never fires, and the final
     * result reports them as they are.
     */
    public long currentBytes = 0;
    public long totalBytes = 0;

    public FileDownloadCall(String destPath, String tag, ResponseBody responseBody) {
        this.destPath = destPath;
        this.tag = tag;
        this.responseBody = responseBody;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void enqueue(final Callback<DownloadResult> callback) {
        this.callback = callback;

        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        try {
            // download into a temp file first, then rename it to the destination
            File tempFile = new File(destPath + ".temp");
            File parentFile = tempFile.getParentFile();
            // A file sitting where the directory should be is deleted first so mkdirs can create
            // the directory in its place.
            if(!parentFile.exists() || (parentFile.exists() && !parentFile.isDirectory())) {
                if(parentFile.exists()) {
                    parentFile.delete();
                }
                boolean mdirResult = parentFile.mkdirs();
                if(!mdirResult) {
                    // The body is closed here because this early return comes before any stream is
                    // opened for the finally block to close.
                    responseBody.close();
                    callback.onError(new RequestException(RequestException.CODE_ERROR_IO_EXCEPTION, "make dir file fail"));
                    return;
                }
            }
            // A leftover temp file from an earlier run is removed so the new write starts from
            // empty.
            if(tempFile.exists()) {
                tempFile.delete();
            }

            final FileResponseBody body = new FileResponseBody(responseBody,
                    new FileResponseBody.LoadingChangeListener() {
                        @Override
                        public void onLoadingChange(long current, long total) {
                            currentBytes = current;
                            totalBytes = total;
                            // Progress events carry status 0; once canceled, they stop and the
                            // read loop reports -10006.
                            if (!isCanceled()) {
                                callback.onNext(new DownloadResult<>(destPath, tag, 0, current, total));
                            }
                        }
                    });
            is = body.byteStream();
            fos = new FileOutputStream(tempFile);
            // Reads up to 2048 bytes per pass; a cancel noticed after a read drops that chunk and
            // leaves the loop.
            while ((len = is.read(buf)) != -1) {
                if(isCanceled()) {
                    break;
                }
                fos.write(buf, 0, len);
            }
            fos.flush();
            // On cancel the partial temp file is left in place and destPath is not touched.
            if(isCanceled()){
                callback.onError(new RequestException(RequestException.CODE_ERROR_CANCELED, "Canceled"));
                return;
            }
            File destFile = new File(destPath);
            // The old file is removed first so the rename does not have to replace an existing
            // target.
            if (destFile.exists()) {
                destFile.delete();
            }
            boolean renameResult = tempFile.renameTo(destFile);
            if(!renameResult) {
                callback.onError(new RequestException(RequestException.CODE_ERROR_IO_EXCEPTION, "rename file fail"));
                return;
            }
            callback.onNext(new DownloadResult<>(destPath, tag, 1, currentBytes, totalBytes));
            callback.onComplete();
        } catch (Exception e) {
            // Any exception in the steps above, from the directory checks to the rename, becomes
            // one converted error.
            callback.onError(RequestException.transformException(e));
        } finally {
            // Each stream is closed on every exit path, and a failed close is also reported
            // through onError.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    callback.onError(RequestException.transformException(e));
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    callback.onError(RequestException.transformException(e));
                }
            }
        }
    }
}
