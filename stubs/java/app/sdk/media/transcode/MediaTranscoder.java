// Stand-in for the media SDK's transcoder (app.sdk.media.transcode.MediaTranscoder): no codec here, so
// start() writes the output on a worker thread as a copy of the input (time range, size, crop and
// audio settings are kept, not applied) and reports onEnd; a missing input reports onError.
package app.sdk.media.transcode;

import com.zalsaza.api.process.IMediaListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MediaTranscoder {
    private String input;
    private String output;
    private volatile IMediaListener listener;

    public MediaTranscoder(boolean software) {
    }

    public void setVersion(String version) {
    }

    public void setPath(String input, String output) {
        this.input = input;
        this.output = output;
    }

    public void setTimeRange(float start, float duration) {
    }

    public void setAudio(boolean audio) {
    }

    public void setSize(int width, int height) {
    }

    public void setCrop(int width, int height, int left, int top) {
    }

    public void setListener(IMediaListener listener) {
        this.listener = listener;
    }

    public void start() {
        new Thread(() -> {
            IMediaListener l = listener;
            try {
                File out = new File(output);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                if (l != null) l.onError(-1, String.valueOf(e.getMessage()));
                return;
            }
            if (l != null) {
                l.onProgress(1f);
                l.onEnd();
            }
        }, "MediaTranscoder").start();
    }

    public void release() {
        listener = null;
    }
}
