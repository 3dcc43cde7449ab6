/*
 * Handler step that turns the user's text into speech audio. The audio is cached under a hashed
 * name built from the text and the voice settings, then copied to the bean's ttsPath. When the
 * cache already has the file, it is copied straight away. Otherwise synthesis runs on an RxJava io
 * thread and its result is handled on the main thread. The chain continues from onNext after the
 * copy, or stops with onError on failure.
 */
package app.videoedit.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.transcode.FileUtils2;
import app.transcode.HashUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.bi.videoeditor.util.tts.TTSUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * TTS引擎
 */
public class InputTtsHandler extends EditHandler<InputStringComponent> {

    public Context appContext;
    public String baseDir;

    public InputTtsHandler(Context ctx, String baseDir) {
        this.appContext = ctx.getApplicationContext();
        this.baseDir = baseDir;
    }

    /**
     * 判断TTS转化的音频有没有文件, 有就不转化
     */
    public final boolean ttsFileExists(InputBean inputBean, String userInput) {
        // Resolves the hashed cache name under baseDir and checks whether that file is present.
        String ttsFileName = buildTtsFileName(inputBean, userInput);
        ttsFileName = VideoEditOptions.getResAbsolutePath(baseDir, ttsFileName);
        return (new File(ttsFileName)).exists();
    }

    @Override
    public void process(@NonNull InputStringComponent comp, OnHandleListener l) {
        InputBean inputBean = comp.getInputBean();
        String userInput = comp.getCurrentText();
        // With no text, no audio is produced, and the chain continues.
        if (userInput == null) {
            Log.w("VideoEditorAPI", "InputTTSHandler 用户没输入内容");
            forwardToNext(comp, l);
            return;
        }

        // Synthesis is skipped when ttsPath or the text is empty, or when cached audio exists.
        // Only the cached case has something to copy.
        if (!needsTts(inputBean, userInput)) {
            if (!TextUtils.isEmpty(inputBean.ttsPath) && !TextUtils.isEmpty(userInput)) {
                try {
                    // Audio for this input already exists, so it is copied to the ttsPath location.
                    FileUtils2.copyFile(new File(VideoEditOptions.getResAbsolutePath(baseDir, buildTtsFileName(inputBean, userInput))),
                            new File(VideoEditOptions.getResAbsolutePath(baseDir, inputBean.ttsPath)));
                } catch (IOException e) {
                    // A failed copy of cached audio is tagged "(1)" and stops the chain.
                    l.onError(comp,
                            new VideoEditException(appContext.getString(R.string.video_ex_word_to_tts_fail) + "(1)", e));
                    return;
                }
            }
            forwardToNext(comp, l);
            return;
        }

        // Synthesis writes into the hashed cache file, which is then copied to ttsPath. A later
        // run with the same text and settings therefore takes the cached path above.
        String ttsTargetPath = VideoEditOptions.getResAbsolutePath(baseDir, inputBean.ttsPath);
        String ttsFilePath = VideoEditOptions.getResAbsolutePath(baseDir, buildTtsFileName(inputBean, userInput));

        // subscribeOn moves the request to the io scheduler, and observeOn delivers the Observer
        // callbacks on the Android main thread.
        TTSUtils.INSTANCE.requestTts(userInput, inputBean.ttsName, inputBean.ttsSpeed,
                inputBean.ttsPit, inputBean.ttsVolume, ttsFilePath).subscribeOn(
                Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(
                new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // 如果成功，进入下一步，如果失败回调错误
                        if (result) {
                            // forwardToNext is inside the try, and the following steps run
                            // synchronously from it. An exception thrown there is therefore also
                            // caught and reported, tagged "(2)".
                            try {
                                FileUtils2.copyFile(new File(ttsFilePath), new File(ttsTargetPath));
                                forwardToNext(comp, l);
                            } catch (IOException e) {
                                l.onError(comp,
                                        new VideoEditException(appContext.getString(R.string.video_ex_word_to_tts_fail) + "(1)", e));
                            } catch (Exception e) {
                                l.onError(comp,
                                        new VideoEditException(appContext.getString(R.string.video_ex_word_to_tts_fail) + "(2)", e));
                            }
                        } else {
                            // A false result from requestTts is treated as a failed conversion,
                            // and the chain stops.
                            VideoEditException ex = new VideoEditException("文字转化失败", "TTS Fail");
                            l.onError(comp, ex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is reported with its message, and no further step runs.
                        VideoEditException ex = new VideoEditException("文字转化失败", e.getMessage());
                        l.onError(comp, ex);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 判断是否需要转化
     *
     * @param inputBean 输入内容
     * @param userInput 用户输入
     * @return 是否需要转化
     */
    public final boolean needsTts(InputBean inputBean, String userInput) {
        // All three conditions must hold, so empty text or an empty ttsPath never triggers
        // synthesis.
        return !TextUtils.isEmpty(inputBean.ttsPath)
                && !TextUtils.isEmpty(userInput)
                && !ttsFileExists(inputBean, userInput);
    }

    public final String buildTtsFileName(InputBean inputBean, String userInput) {
        // The text, ttsPath, voice name, volume, speed and pitch all go into one key. Changing any
        // of them gives a different hash, and the cache never returns audio made with other
        // settings.
        String key = String.format(Locale.getDefault(), "content:%s, " + "tts_path:%s,tts_name:%s,tts_volume:%d,tts_speed:%d,tts_pit:%s", userInput, inputBean.ttsPath, inputBean.ttsName, inputBean.ttsVolume, inputBean.ttsSpeed, inputBean.ttsPit);
        key = HashUtil.hash(key) + ".wav";
        return key;
    }
}
