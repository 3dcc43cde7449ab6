package app.media.command;

import app.media.process.effect.EffectProcessor;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;

import java.util.concurrent.ExecutorService;

public class MediaCommandProcessor extends MediaBase {
    public ExecutorService executor = null;
    private EffectProcessor effectProcessor = new EffectProcessor();

    public static boolean runCommand(MediaCommandProcessor recorder, String str) {
        return recorder.executeCmd(str);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public void configure(String str, float f, float f2, String str2) {
        this.effectProcessor.setParams(f, f2);
        this.effectProcessor.setPaths(str, str2);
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
    public void setMediaListener(IMediaListener iMediaListener) {
        super.setMediaListener(iMediaListener);
        this.effectProcessor.setMediaListener(iMediaListener);
    }
}
