package com.duowan.bi.videocropper;

import com.google.gson.Gson;
import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs ffmpeg command lines through the media engine (MediaBase.executeCmd, one at a time on an
 * io thread). Each command is an Observable that emits the engine's progress values and completes
 * when the command ends; a failure arrives as an error whose message is the JSON
 * {"error":"0","type":code,"msg":message} that MyVideoCropper reads.
 */
public class FFmpegExecutor extends MediaBase {
    private volatile boolean cancelled;

    public Observable<Object> execute(final String command) {
        return Observable.create(emitter -> {
            cancelled = false;
            final int[] errorCode = {0};
            final String[] errorMessage = {null};
            setMediaListener(new IMediaListener() {
                @Override
                public void onProgress(float progress) {
                    if (!emitter.isDisposed()) emitter.onNext(progress);
                }

                @Override
                public void onEnd() {
                }

                @Override
                public void onError(int code, String message) {
                    errorCode[0] = code;
                    errorMessage[0] = message == null ? "" : message;
                }

                @Override
                public void onExtraInfo(int type, String message) {
                }
            });
            boolean ok = executeCmd(command);
            if (emitter.isDisposed()) return;
            if (cancelled) {
                emitter.onError(new Exception(errorJson(-1, "cancelled")));
            } else if (!ok || errorMessage[0] != null) {
                emitter.onError(new Exception(errorJson(errorCode[0], errorMessage[0] == null ? "ffmpeg failed: " + command : errorMessage[0])));
            } else {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A running command finishes in the engine; its result is then reported as cancelled.
     */
    public void cancel() {
        cancelled = true;
    }

    private static String errorJson(int type, String message) {
        Map<String, String> json = new HashMap<>();
        json.put("error", "0");
        json.put("type", String.valueOf(type));
        json.put("msg", message);
        return new Gson().toJson(json);
    }
}
