/*
 * Cuts a clip from an audio file with a MediaCommandProcessor and reports the outcome through an
 * AsyncMultiCall callback. enqueue stores the callback and connects the processor's listener to
 * it. It then picks the output file, records that path on the music data and configures the
 * processor. Progress comes back as ClipResult values with success false, and completion as one
 * value with success true and progress 1.
 */
package app.music.list;

import app.media.command.MediaCommandProcessor;

import c.d.h.b.util.StoragePaths;

import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.dralavo.arch.observable.AsyncMultiCall;
import com.zalsaza.api.process.IMediaListener;
import com.yy.mobile.config.BasicConfig;

import java.io.File;
import java.io.IOException;

public class AudioClipTask implements AsyncMultiCall<AudioClipTask.ClipResult> {

    public MusicStoreInfoData info;
    public String path;
    public Callback<ClipResult> callback;
    public MediaCommandProcessor player = new MediaCommandProcessor();
    public int startTime;
    public int duration;

    public AudioClipTask(MusicStoreInfoData info, String path, int startTime, int duration) {
        this.info = info;
        this.path = path;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public void cancel() {
        player.cancel();
    }

    @Override
    public void enqueue(Callback<ClipResult> callback) {
        // The listener reads this field each time an event fires, so a later enqueue call would
        // redirect events from this processor.
        this.callback = callback;
        player.setMediaListener(new IMediaListener() {
            @Override
            public void onEnd() {
                // On both the end path and the error path, the processor is released before the
                // callback is notified.
                player.release();
                AudioClipTask.this.callback.onNext(new ClipResult(true, info, 1F));
                AudioClipTask.this.callback.onComplete();
            }

            @Override
            public void onError(int errCode, String errMessage) {
                player.release();
                AudioClipTask.this.callback.onError(new Exception(errMessage));
            }

            @Override
            public void onProgress(float progress) {
                AudioClipTask.this.callback.onNext(new ClipResult(false, null, progress));
            }

            @Override
            public void onExtraInfo(int what, String info) {
                // do nothing
            }
        });
        String clipPath = createClipPath();
        info.musiClipPath = clipPath;
        // startTime is divided by 1000 as a float, so 2500 becomes 2.5, while duration is passed
        // on unchanged.
        player.configure(path, startTime / 1000F, duration, clipPath);
    }

    public final String createClipPath() {
        try {
            // Every task uses the same file name, so a new clip writes to the same path as an
            // earlier one. The IOException fallback points into the config root dir and does not
            // create the file there.
            return StoragePaths.getFilePath("musicstore", "template_clip.wav");
        } catch (IOException e) {
            e.printStackTrace();
            return new File(BasicConfig.getInstance().getRootDir(), "template_clip.wav").getAbsolutePath();
        }
    }

    public static class ClipResult {
        public final boolean success;
        public final MusicStoreInfoData info;
        public final float progress;

        public ClipResult(boolean success, MusicStoreInfoData info, float progress) {
            this.success = success;
            this.info = info;
            this.progress = progress;
        }
    }

}
