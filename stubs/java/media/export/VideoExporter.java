// Stand-in for the media SDK's video exporter (renders a source video with its filter config and audio
// mix into an output file). No codec here: export()/start() write the output on a worker thread as a
// copy of the source MP4 with the filter config it would be rendered with kept in a trailing "free"
// box (players skip it), report progress and then onEnd; a missing source reports onError.
package media.export;

import android.content.Context;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.api.videorecord.IMediaInfoRequireListener;

import app.media.filter.session.VideoFilterWrapper;
import lib.media.mixer.AudioMixer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class VideoExporter {
    private final String src;
    private final String dst;
    private final VideoFilterWrapper filterManager = new VideoFilterWrapper();
    private volatile IMediaListener listener;
    private volatile boolean canceled;
    private String filterConfig;
    private Thread worker;
    public int quality;
    public float playbackRate = 1f;

    public VideoExporter(Context context, String src, String dst, String filterConfig) {
        this.src = src;
        this.dst = dst;
        this.filterConfig = filterConfig;
    }

    public VideoExporter(Context context, String src, String dst, AudioMixer mixer, boolean hardEncode, boolean keepAudio, String modelFolder) {
        this(context, src, dst, (String) null);
    }

    public void setFrameRate(int fps) {
    }

    public void setBitrate(float kbps) {
    }

    public void setSegmentDuration(float seconds) {
    }

    public void setMediaInfoRequireListener(IMediaInfoRequireListener l) {
    }

    public void setFilterConfig(String config) {
        filterConfig = config;
    }

    public VideoFilterWrapper getFilterManager() {
        return filterManager;
    }

    /** The session effects are added to before start(); its config is used when none was set. */
    public VideoFilterWrapper prepare() {
        return filterManager;
    }

    public void setMediaListener(IMediaListener l) {
        listener = l;
    }

    public void setExportListener(IMediaListener l) {
        listener = l;
    }

    public void export() {
        start();
    }

    public synchronized void start() {
        canceled = false;
        worker = new Thread(this::run, "VideoExporter");
        worker.start();
    }

    private void run() {
        IMediaListener l = listener;
        File in = new File(src);
        if (!in.isFile()) {
            if (l != null) l.onError(-1, "source not found: " + src);
            return;
        }
        String config = filterConfig != null ? filterConfig : filterManager.getFilterConfig();
        try {
            byte[] video = Files.readAllBytes(in.toPath());
            if (l != null) l.onProgress(0.5f);
            byte[] cfg = config == null ? new byte[0] : config.getBytes(StandardCharsets.UTF_8);
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(dst))) {
                out.write(video);
                out.writeInt(8 + cfg.length);
                out.writeBytes("free");
                out.write(cfg);
            }
        } catch (Exception e) {
            if (l != null) l.onError(-2, String.valueOf(e.getMessage()));
            return;
        }
        if (canceled) {
            new File(dst).delete();
            return;
        }
        l = listener;
        if (l != null) {
            l.onProgress(1f);
            l.onEnd();
        }
    }

    public void cancel() {
        canceled = true;
    }

    public void release() {
        listener = null;
    }

    public void destroy() {
        release();
    }
}
