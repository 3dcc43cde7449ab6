package com.yy.bi.videoeditor.util;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import c.k.b.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * engine must be assigned before any call; every call shares it.
 */
public class TTSUtil {

    public static TextToSpeech engine;
    public static ITTSListener listener;

    public static ITTSListener getListener() {
        return listener;
    }

    public static void synthesizeToFile(String text, ITTSListener callbackListener,
                                        float volume, float pitch, float rate) {
        try {
            // Millisecond time serves as both the utterance id and the temp file prefix.
            String utteranceId = String.valueOf(System.currentTimeMillis());
            final File tempFile = File.createTempFile(utteranceId, ".wav");

            // Replaces the engine-wide listener, so a later call redirects the callbacks of a
            // synthesis still pending from an earlier one.
            engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    if (callbackListener != null) {
                        callbackListener.onSuccess(tempFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    tempFile.delete();
                    if (callbackListener != null) {
                        callbackListener.onFail("synthesizeToFile fail");
                    }
                }
            });

            HashMap<String, String> params = new HashMap<>();
            //添加utterance_id
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(volume));

            // Pitch and rate stay set on the shared engine for later calls.
            engine.setPitch(pitch);
            engine.setSpeechRate(rate);

            // A non-SUCCESS return is reported at once. On success, onDone passes the temp file
            // path, and the caller owns the file.
            int ret = engine.synthesizeToFile(text, params, tempFile.getAbsolutePath());

            if (ret != TextToSpeech.SUCCESS) {
                tempFile.delete();
                if (callbackListener != null) {
                    callbackListener.onFail("synthesizeToFile fail : " + ret);
                }
            }
        } catch (IOException e) {
            LogUtil.error("OrangeFilterUtil", "wavWithText fail msg: ", e);
            if (callbackListener != null) {
                callbackListener.onFail("synthesizeToFile fail : " + e.getMessage());
            }
        }
    }

    /**
     * Writes the speech to a file only; nothing is played here.
     */
    public static void speak(String text, ITTSListener listener,
                             float volume, float pitch, float rate) {
        TTSUtil.synthesizeToFile(text, listener, volume, pitch, rate);
    }

    public interface ITTSListener {
        void onSuccess(String filename);

        void onFail(String errorMsg);
    }
}
