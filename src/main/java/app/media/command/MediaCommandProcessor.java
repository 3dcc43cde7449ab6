/*
 * Extends MediaBase with a static entry point that runs a command string through the base's
 * executeCmd. It also has a configure call that gives an effect processor its start and duration,
 * then its input and output paths, and runs it at once. A listener set on this processor is
 * forwarded to the effect processor as well. release frees the base first and then stops the
 * executor, if one was assigned.
 */
package app.media.command;

import app.media.process.effect.EffectProcessor;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;

import java.util.concurrent.ExecutorService;

public class MediaCommandProcessor extends MediaBase {
    public ExecutorService executor = null;
    private EffectProcessor effectProcessor = new EffectProcessor();

    public static boolean runCommand(MediaCommandProcessor recorder, String command) {
        return recorder.executeCmd(command);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public void configure(String inputPath, float start, float duration, String outputPath) {
        this.effectProcessor.setParams(start, duration);
        this.effectProcessor.setPaths(inputPath, outputPath);
        this.effectProcessor.execute();
    }

    @Override
    public void release() {
        super.release();
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }

    @Override
    public void setMediaListener(IMediaListener listener) {
        super.setMediaListener(listener);
        this.effectProcessor.setMediaListener(listener);
    }
}
