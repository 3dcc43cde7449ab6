/*
 * Waits for a single Boolean. On false, it reports an unsupported default language to TTSUtil's
 * listener. On true, it maps volume, pitch and speed onto TTS scales and synthesizes text to a
 * file. The four fields must be set before onNext arrives.
 */
package app.transcode;

import com.yy.bi.videoeditor.util.TTSUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

/**
 * 包装一层方便内部持有成员变量
 */
public final class WavTextObserver implements Observer<Boolean> {

    public String text;
    public float volume;
    public float pitch;
    public float speed;

    @Override
    public void onError(Throwable e) {
        //nothing
    }

    @Override
    public void onComplete() {
        //nothing
    }

    @Override
    public void onSubscribe(Disposable d) {
        //nothing
    }

    @Override
    public void onNext(Boolean success) {
        if (!success) {
            if (TTSUtil.getListener() != null) {
                TTSUtil.getListener().onFail(String.format("wavWithText fail msg: language: %s not support"
                        , Locale.getDefault().getLanguage()));
            }
            return;
        }

        float newVolume;

        // Clamps volume from 0–100 onto 0–1: -5 gives 0, 40 gives 0.4 and 150 gives 1.
        if (volume < 0) {
            newVolume = 0f;
        } else if (volume > 100) {
            newVolume = 1f;
        } else {
            newVolume = volume / 100f;
        }

        float newPitch;
        // Scales pitch from 0–15 onto 0–1, so 7.5 gives 0.5; values out of range reset to the
        // neutral 1 instead of being clamped, so 20 gives 1.
        if (pitch < 0 || pitch > 15) {
            newPitch = 1f;
        } else {
            newPitch = pitch / 15;
        }

        float newSpeed;
        // Speed 0–50 maps to 0–1. From 51 to 100 the formula gives 1 + (speed - 50) / 50, so 75
        // gives 1.5 and 100 gives 2.
        if (speed < 0 || speed > 100) {
            // Speed out of range likewise resets to 1 rather than being clamped.
            newSpeed = 1f;
        } else if (speed <= 50) {
            newSpeed = speed / 50;
        } else {
            newSpeed = 1 + (speed - 50) / 50;
        }

        // Passes the same listener that receives failures, so success and error callbacks for the
        // synthesis go to one place.
        TTSUtil.synthesizeToFile(text, TTSUtil.getListener(), newVolume, newPitch, newSpeed);
    }
}
