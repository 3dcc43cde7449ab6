// Stand-in for the media SDK's image-to-video maker (renders still-image clips into an MP4 of the
// given size and frame rate). No codec here: start() writes the output on a worker thread as the MP4
// already at the output path (the template's placeholder; empty when there is none) with the clips
// it would render (path and seconds, one per line) kept in a trailing "free" box (players skip it),
// reports progress and then onEnd; a missing image reports onError.
package app.media.process.tool;

import android.content.Context;

import app.media.process.bean.ImageClip;
import com.zalsaza.api.process.IMediaListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ImageVideoMaker {
    private final List<ImageClip> clips = new ArrayList<>();
    private IMediaListener listener;
    private String outputPath;

    public ImageVideoMaker(Context context) {
    }

    public void setFrameRate(float fps) {
    }

    public void setOutputSize(int width, int height) {
    }

    public void setMediaListener(IMediaListener l) {
        listener = l;
    }

    public void setImageClips(List<ImageClip> list) {
        clips.clear();
        clips.addAll(list);
    }

    public void setOutputPath(String path) {
        outputPath = path;
    }

    public void start() {
        new Thread(this::run, "ImageVideoMaker").start();
    }

    /** Drops the listener: nothing is reported after this. */
    public void release() {
        listener = null;
    }

    private void run() {
        IMediaListener l = listener;
        StringBuilder list = new StringBuilder();
        for (ImageClip clip : clips) {
            if (!new File(clip.path).isFile()) {
                if (l != null) l.onError(-1, "image not found: " + clip.path);
                return;
            }
            list.append(clip.path).append(' ').append(clip.duration).append('\n');
        }
        try {
            File out = new File(outputPath);
            byte[] video = out.isFile() ? Files.readAllBytes(out.toPath()) : new byte[0];
            byte[] cfg = list.toString().getBytes(StandardCharsets.UTF_8);
            try (DataOutputStream os = new DataOutputStream(new FileOutputStream(out))) {
                os.write(video);
                os.writeInt(8 + cfg.length);
                os.writeBytes("free");
                os.write(cfg);
            }
        } catch (Exception e) {
            if (l != null) l.onError(-2, String.valueOf(e.getMessage()));
            return;
        }
        if (l != null) {
            l.onProgress(1f);
            l.onEnd();
        }
    }
}
