/*
 * Synthesizes text into a temporary WAV file with a shared static TextToSpeech engine and reports
 * the file path or a failure message through ITTSListener. Each call stores a per-call listener in
 * pending, keyed by the temp file's path, and installs a single dispatcher on the engine that
 * removes and forwards each engine callback to the matching entry, so overlapping calls do not
 * steal each other's results. engine must be assigned and initialized before any call. speak only
 * delegates to synthesizeToFile and does not play audio.
 */
package com.yy.bi.videoeditor.util;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import c.k.b.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TTSUtil {

    /**
     * Must be set and initialized from outside before synthesizeToFile is called.
     */
    public static TextToSpeech engine;
    /**
     * Only returned by getListener; synthesis reports to the listener passed into each call
     * instead.
     */
    public static ITTSListener listener;
    /**
     * Each pending synthesis's listener by utterance id; the engine-wide listener hands each
     * utterance's callback to its own.
     */
    private static final Map<String, UtteranceProgressListener> pending = new ConcurrentHashMap<>();
    private static final UtteranceProgressListener dispatcher = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
        }

        @Override
        public void onDone(String utteranceId) {
            UtteranceProgressListener progressListener = pending.remove(utteranceId);
            if (progressListener != null) {
                progressListener.onDone(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            UtteranceProgressListener progressListener = pending.remove(utteranceId);
            if (progressListener != null) {
                progressListener.onError(utteranceId);
            }
        }
    };

    public static ITTSListener getListener() {
        return listener;
    }

    public static void synthesizeToFile(String text, ITTSListener callbackListener,
                                        float volume, float pitch, float rate) {
        try {
            // Millisecond time is the temp file prefix, and the temp file's path, unique per call,
            // is the utterance id.
            final File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".wav");
            String utteranceId = tempFile.getAbsolutePath();

            // Registered before the engine is asked to synthesize, so even an immediate completion
            // finds its entry.
            pending.put(utteranceId, new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    if (callbackListener != null) {
                        // On success the caller owns the WAV file; nothing here deletes it.
                        callbackListener.onSuccess(tempFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    // A failed synthesis deletes its partial file before reporting.
                    tempFile.delete();
                    if (callbackListener != null) {
                        callbackListener.onFail("synthesizeToFile fail");
                    }
                }
            });
            // Installing the same dispatcher on every call is harmless and ensures it is in place
            // even if another listener was set on the engine in between.
            engine.setOnUtteranceProgressListener(dispatcher);

            HashMap<String, String> params = new HashMap<>();
            //添加utterance_id
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
            // Android's TextToSpeech volume parameter is a float from 0 to 1, passed as a string.
            params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, String.valueOf(volume));

            engine.setPitch(pitch);
            engine.setSpeechRate(rate);

            // This only queues the work, and the outcome arrives later through the dispatcher. The
            // return value only tells whether queuing succeeded.
            int ret = engine.synthesizeToFile(text, params, tempFile.getAbsolutePath());

            // On a failed queue the pending entry is removed, so a late engine callback cannot
            // report this utterance a second time.
            if (ret != TextToSpeech.SUCCESS) {
                pending.remove(utteranceId);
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

    public static void speak(String text, ITTSListener listener,
                             float volume, float pitch, float rate) {
        TTSUtil.synthesizeToFile(text, listener, volume, pitch, rate);
    }

    public interface ITTSListener {
        void onSuccess(String filename);

        void onFail(String errorMsg);
    }
}
