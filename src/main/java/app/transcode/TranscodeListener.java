/*
 * Bridges MediaTranscoder callbacks from TranscodeHelper.transcode() to its RxJava emitter. On end
 * it releases the transcoder and emits true. On error it releases the transcoder and emits the
 * result of a synchronous retry run on the callback thread: transcodeSoft() when the helper's
 * useHardware is false, otherwise transcodeFFmpeg(). Progress and extra info are ignored, and
 * onComplete is never called.
 */
package app.transcode;

import app.sdk.media.transcode.MediaTranscoder;

import com.zalsaza.api.process.IMediaListener;

import io.reactivex.ObservableEmitter;

import tv.athena.klog.api.KLog;

public class TranscodeListener implements IMediaListener {
    public final MediaTranscoder transcoder;
    public final ObservableEmitter<Boolean> emitter;
    public final TranscodeHelper helper;

    public TranscodeListener(TranscodeHelper helper, MediaTranscoder transcoder, ObservableEmitter<Boolean> emitter) {
        this.helper = helper;
        this.transcoder = transcoder;
        this.emitter = emitter;
    }

    @Override
    public void onEnd() {
        transcoder.release();
        emitter.onNext(true);
    }

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onExtraInfo(int extraType, String extraInfo) {

    }

    @Override
    public void onError(int type, String error) {
        KLog.e("VeMediaTranscodeHelper", "type:" + type + ", error:" + error);
        transcoder.release();
        emitter.onNext(!TranscodeHelper.isUseHardware(helper) ? helper.transcodeSoft() : helper.transcodeFFmpeg());
    }
}
