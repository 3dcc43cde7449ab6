/*
 * Runs an ffmpeg scale command through MediaBase.executeCmd on a single-thread executor created on
 * first use, so the caller doesn't block and successive scaleVideo calls run one at a time in the
 * order they were submitted.
 */
package app.watermark;

import android.util.Log;

import com.zalsaza.mediarecord.MediaBase;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScaleTask extends MediaBase {

    public ExecutorService executor;

    @Override
    public void release() {
        if (executor != null) {
            // shutdownNow interrupts a running command and drops queued ones before the base class
            // releases.
            executor.shutdownNow();
        }
        super.release();
    }

    public void scaleVideo(final String input, float scaleX, float scaleY, final String output) {
        // Each axis is multiplied by its factor, so scaleX 0.5 and scaleY 0.5 give "scale = iw *
        // 0.5:ih * 0.5" and turn a 1280x720 video into 640x360.
        final String command = String.format(Locale.getDefault(), "ffmpeg -y -i %s -vf \"scale = iw * %s:ih * %s\" %s", input, scaleX, scaleY, output);
        Log.e("AddWaterMarkTask", "scale: " + command);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                ScaleTask.this.executeCmd(command);
            }
        });
    }

}
