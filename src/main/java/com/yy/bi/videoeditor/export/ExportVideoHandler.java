/*
 * Exports an edited video through one RxJava chain. First, watermark effects may be added to the
 * filter session and an optional audio callback runs. Then encodeVideo may trim the source with
 * FFmpeg, saves the session's filter config, takes the watermark effects off the live session, and
 * runs a VideoExporter that blocks an io thread on a latch until it finishes. Progress, the result
 * path and failures reach the caller's observer on the main thread through an
 * ExportVideoDisposable. That wrapper sits in the shared CompositeDisposable from subscription
 * until success or failure, so dispose() can cancel running exports. An inner listener can feed an
 * FFT spectrum of the background music into sampled frames.
 */
package com.yy.bi.videoeditor.export;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import lib.app.watermark.WatermarkManager;
import c.k.b.util.LogUtil;
import app.transcode.FFmpegHelper;
import video.export.ExportObserver;
import video.export.ExportVideoDisposable;
import lib.media.MediaSdk;
import lib.media.audio.AudioFileReader;
import media.export.VideoExporter;
import app.media.filter.session.VideoFilterWrapper;
import lib.media.mixer.AudioMixer;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.api.videorecord.IMediaInfoRequireListener;
import com.zalsaza.audio.FFTProcessor;
import com.yy.mobile.util.FP;
import com.zalsaza.ymrmodel.MediaSampleExtraInfo;
import com.yy.bi.videoeditor.bean.VideoEditBean;
import com.yy.bi.videoeditor.bean.VideoExportBean;
import com.yy.mobile.util.VersionUtil;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import app.media.common.util.FileSuffixUtil;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExportVideoHandler {

    private static final String TAG = "ExportVideoHandler";

    public final Context context;
    /**
     * Set to true in onSubscribe and back to false in emitValue or onFailure of the wrapping
     * observer built in exportVideo.
     */
    public boolean exporting = false;
    /**
     * Holds the ExportVideoDisposable of each running export; it is added on subscribe and removed
     * again on success or failure.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ExportVideoHandler(Context context) {
        // The application context is stored instead of the given one, so an export that runs on
        // background threads does not keep the caller's Activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean isExporting() {
        return exporting;
    }

    public final void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public final void removeDisposable(Disposable disposable) {
        if (disposable != null && compositeDisposable != null) {
            compositeDisposable.remove(disposable);
        }
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // clear() disposes every held disposable but leaves the container usable, so later
            // exportVideo calls can still register theirs.
            compositeDisposable.clear();
        }
    }

    public void exportVideo(final VideoFilterWrapper playerFilterSession, final VideoExportBean videoExportBean, final ExportObserver<String> exportObserver, ProcessAudioFileCallback processAudioFileCallback) {
        // Wraps the caller's observer; every event below is forwarded to this wrapper rather than
        // straight to exportObserver.
        final ExportVideoDisposable exportVideoDisposable = new ExportVideoDisposable(exportObserver);

        ExportObserver<String> mExportObserver = new ExportObserver<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                exporting = true;
                // Keeps the chain's own disposable inside the wrapper before registering the
                // wrapper, so disposing it through the composite can reach the chain.
                exportVideoDisposable.setExportDisposable(disposable);
                addDisposable(exportVideoDisposable);
                if (exportVideoDisposable != null) {
                    exportVideoDisposable.onSubscribe(exportVideoDisposable);
                }
            }

            @Override
            public void emitValue(String videoFilePath) {
                exporting = false;
                if (exportVideoDisposable != null) {
                    // Reports the bean's dstPath, not the emitted value; encodeVideo's final map
                    // emits that same dstPath anyway.
                    exportVideoDisposable.emitValue(videoExportBean.dstPath);
                }
                // Success and failure both unregister the wrapper, so the composite only holds
                // exports that are still running.
                removeDisposable(exportVideoDisposable);
            }

            @Override
            public void onFailure(Throwable e) {
                LogUtil.error(TAG, "save onFailure", e);
                exporting = false;
                if (exportVideoDisposable != null) {
                    exportVideoDisposable.onFailure(e);
                }
                removeDisposable(exportVideoDisposable);
            }

            @Override
            public void onProgressValue(int progress) {
                super.onProgressValue(progress);
                if (exportVideoDisposable != null) {
                    exportVideoDisposable.onProgressValue(progress);
                }
            }
        };

        // chain them all
        applyWatermarkEffects(playerFilterSession, videoExportBean)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(videoExportBean1 -> {
                    // applyWatermarkEffects returns the same bean instance, so passing
                    // videoExportBean here equals passing videoExportBean1; this runs on the io
                    // scheduler before encoding.
                    if (processAudioFileCallback != null) {
                        processAudioFileCallback.onProcessAudioFile(videoExportBean);
                    }
                })
                .flatMap(videoExportBean1 -> encodeVideo(playerFilterSession, videoExportBean1, exportVideoDisposable))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(mExportObserver);
    }

    public final io.reactivex.Observable<VideoExportBean> applyWatermarkEffects(VideoFilterWrapper playerFilterSession, VideoExportBean videoExportBean) {
        // The map below runs on the io scheduler because of observeOn, even though subscription
        // happens on the main thread.
        return io.reactivex.Observable.just(playerFilterSession)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(playerFilterSession1 -> {
                    List<Integer> effectIds = null;
                    // Watermarks are added only when watermark is exactly 1. The nickname is the
                    // user id as text when it is positive, so userId 42 gives "42" and 0 gives "".
                    if (videoExportBean.watermark == 1) {
                        String nickname = "";
                        if (videoExportBean.userId > 0) {
                            nickname = videoExportBean.userId + "";
                        }
                        effectIds = WatermarkManager.getInstance().addWatermarkEffects(playerFilterSession1, context, nickname, videoExportBean.videoDuration);
                    }
                    // The ids are stored only when at least one effect was added; otherwise the
                    // bean keeps its earlier watermarkEffectIds value.
                    if (effectIds != null && effectIds.size() > 0) {
                        videoExportBean.watermarkEffectIds = new ArrayList<>(effectIds);
                    }
                    return videoExportBean;
                });
    }

    public final io.reactivex.Observable<String> encodeVideo(VideoFilterWrapper playerFilterSession, VideoExportBean videoExportBean, @NonNull final ExportVideoDisposable exportVideoDisposable) {
        io.reactivex.Observable<String> exportCall = io.reactivex.Observable.create(emitter -> {
            // The source is trimmed only when effect mapping is on and a positive duration is
            // known; otherwise "export" is emitted at once and the export uses the source as it
            // is.
            if (videoExportBean.videoEditBean.useEffectMapping && videoExportBean.videoEditBean.videoDuration > 0) {
                final String srcPath = videoExportBean.videoEditBean.srcVideoPath;
                final String ext = FileSuffixUtil.getSuffix(srcPath);
                // Builds a sibling temp path by putting "_1" before the suffix. If getSuffix
                // returns ".mp4" for "/a/b.mp4", the result is "/a/b_1.mp4". An empty suffix gives
                // "/a/b" plus "_1.mp4".
                final String filePath = srcPath.substring(0, srcPath.length() - ext.length()) + "_1" + (ext.isEmpty() ? ".mp4" : ext);
                final FFmpegHelper ffmpeg = new FFmpegHelper();
                ffmpeg.setMediaListener(new IMediaListener() {
                    @Override
                    public void onProgress(float progress) {

                    }

                    @Override
                    public void onExtraInfo(int key, String s) {

                    }

                    // A clip failure still emits "export", so the export goes on with the
                    // untrimmed source instead of failing.
                    @Override
                    public void onError(int code, String msg) {
                        if (ffmpeg != null) {
                            ffmpeg.release();
                        }
                        Log.d(TAG, "onError");
                        emitter.onNext("export");
                    }

                    @Override
                    public void onEnd() {
                        if (ffmpeg != null) {
                            ffmpeg.release();
                        }
                        Log.d(TAG, "onEnd");
                        // Replaces the source with the trimmed file before emitting, so the later
                        // step that reads srcVideoPath exports the clipped video.
                        FileUtil2.moveFile(filePath, srcPath);
                        emitter.onNext("export");
                    }
                });
                Log.d(TAG, "begin clip video");
                // Clips from 0 up to the edit duration cast to int, writing into the temp path
                // built above.
                ffmpeg.clipVideo(srcPath, 0, (int) videoExportBean.videoEditBean.videoDuration, filePath);
                Log.d(TAG, "end clip video");
            } else {
                emitter.onNext("export");
            }
        });

        return exportCall
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(s -> {
                    LogUtil.info(TAG, "apply export");
                    // Any exception thrown inside doOnNext ends the chain and reaches the wrapping
                    // observer's onFailure.
                    if (playerFilterSession == null) {
                        throw new Exception("playerFilterSessionWrapper is null");
                    }
                    if (videoExportBean == null) {
                        throw new Exception("videoExportBean is null");
                    }
                    // The config is read before the watermark effects are removed, so the string
                    // handed to the exporter still reflects the session with the watermarks added.
                    String oldFilterConfigStr = playerFilterSession.getFilterConfig();
                    LogUtil.info(TAG, "filterConfig=>" + oldFilterConfigStr);
                    videoExportBean.filter = oldFilterConfigStr;
                    // Removing the ids from the live session undoes the watermarks that were added
                    // for export; replacing the list with an empty one keeps a second pass from
                    // removing them again.
                    if (videoExportBean.watermark == 1 && !videoExportBean.watermarkEffectIds.isEmpty()) {
                        for (Integer effectId : videoExportBean.watermarkEffectIds) {
                            playerFilterSession.removeEffect(effectId);
                        }
                        videoExportBean.watermarkEffectIds = Collections.emptyList();
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(s -> {
                    LogUtil.info(TAG, "start export");
                    if (context == null) {
                        throw new Exception("mContext is null");
                    }

                    if (videoExportBean == null || videoExportBean.videoEditBean == null) {
                        throw new Exception("videoExportBean or videoEditBean is null");
                    }

                    String desPath = videoExportBean.dstPath;
                    String srcPath = videoExportBean.videoEditBean.srcVideoPath;

                    if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(desPath)) {
                        throw new Exception("srcPath or desPath is empty!");
                    }

                    // Checked after any trim and move above, so it tests the file that will
                    // actually be exported.
                    File bgVideoFile = new File(srcPath);
                    if (!bgVideoFile.exists()) {
                        throw new Exception("bg video is no find");
                    }

                    AudioMixer audioMixer = new AudioMixer(context);

                    String bgMusicPath = videoExportBean.videoEditBean.bgMusicPath;
                    float bgVideoVolRate = videoExportBean.videoEditBean.bgVideoVolRate;
                    float bgMusicVolRate = videoExportBean.videoEditBean.bgMusicVolRate;

                    audioMixer.setMusicVolume(bgMusicVolRate);
                    audioMixer.setVideoVolume(bgVideoVolRate);

                    // A magic-audio track takes precedence over background music, and only one of
                    // them is given to the mixer.
                    if (!FP.empty(videoExportBean.magicAudioFilePath)) {
                        audioMixer.setMagicAudioPath(videoExportBean.magicAudioFilePath);
                    } else if (!TextUtils.isEmpty(bgMusicPath)) {
                        audioMixer.setMusicPath(bgMusicPath);
                    }

                    int bitrate = videoExportBean.getVideoBitrate();

                    // Looks for a "model/of_face" folder next to the source video, so "/a/b.mp4"
                    // gives "/a/model/of_face"; modelFolder stays null when that folder is
                    // missing.
                    File modelDir = new File(new File(videoExportBean.videoEditBean.srcVideoPath).getParent() + File.separator + "model" + File.separator + "of_face");
                    String modelFolder = null;
                    if (modelDir.exists()) {
                        modelFolder = modelDir.getPath();
                    }

                    MediaSdk.getInstance().setAppVersion(VersionUtil.getLocalName(context));
                    VideoExporter videoExporter = new VideoExporter(context, srcPath, desPath, audioMixer, true, false, modelFolder);
                    videoExporter.setFrameRate(21);
                    // The bean's bitrate is divided by 1000 before it is passed on, so 4000000
                    // becomes 4000.0.
                    videoExporter.setBitrate(bitrate / 1000f);
                    RhythmFrequencyListener audioDataRetriever = null;
                    // The spectrum listener reads bgMusicPath itself, even when magic audio was
                    // chosen for the mix above.
                    if (videoExportBean.videoEditBean.needFrequency) {
                        audioDataRetriever = new RhythmFrequencyListener(videoExportBean.videoEditBean.bgMusicPath);
                        videoExporter.setMediaInfoRequireListener(audioDataRetriever);
                    }

                    if (!TextUtils.isEmpty(videoExportBean.filter)) {
                        videoExporter.setFilterConfig(videoExportBean.filter);
                        videoExporter.getFilterManager().setFilterConfig(videoExportBean.filter);
                    }

                    // The wrapper is the export listener, and it is also what releases the latch
                    // awaited below.
                    videoExporter.setExportListener(exportVideoDisposable);
                    exportVideoDisposable.setEditor(videoExporter);
                    try {
                        videoExporter.export();
                    } catch (Exception e1) {
                        LogUtil.error(TAG, "export call error ", e1);
                        exportVideoDisposable.error = e1;
                        exportVideoDisposable.getDoneLatch().countDown();
                    }
                    try {
                        // Blocks this io thread until the export listener or the catch above
                        // counts the latch down.
                        exportVideoDisposable.getDoneLatch().await();
                    } catch (InterruptedException e1) {
                        exportVideoDisposable.getDoneLatch().countDown();
                        LogUtil.error(TAG, "export error ", e1);
                    }

                    if(audioDataRetriever != null) {
                        audioDataRetriever.release();
                    }
                    exportVideoDisposable.releaseEditor();
                    // Success and cancellation both return normally, so the map emits dstPath;
                    // otherwise the recorded error is thrown, or a generic one if none was
                    // recorded.
                    if (exportVideoDisposable.isSucceeded() || exportVideoDisposable.isDisposed()) {
                        return;
                    }
                    Exception e1 = exportVideoDisposable.getError();
                    if (e1 == null) {
                        throw new Exception("export end error");
                    }

                    throw e1;
                })
                .map(aVoid -> {
                    LogUtil.info(TAG, "end export");
                    return videoExportBean.dstPath;
                });
    }

    /**
     * Called on an io thread with the bean after the watermark step and before encoding starts.
     */
    public interface ProcessAudioFileCallback {
        void onProcessAudioFile(VideoExportBean videoExportBean);
    }

    /**
     * 计算背景音乐的频谱，作为视频帧的节奏数据
     */
    public class RhythmFrequencyListener implements IMediaInfoRequireListener {

        public AudioFileReader reader;
        /**
         * Position in the music that has already been fed to the FFT, in the same time units as
         * ptsMs; it only moves forward.
         */
        public int playbackPosition = 0;
        public FFTProcessor fftProcessor = new FFTProcessor();
        /**
         * Counts every sample request, so the odd-numbered ones can be picked out below.
         */
        public int frameCount = 0;

        public RhythmFrequencyListener(String filePath) {
            // The FFT size is 1024 with normalized output; getSpectrum below reads 512 values from
            // it.
            fftProcessor.init(1024);
            fftProcessor.setNormalize(true);
            reader = new AudioFileReader(Integer.MAX_VALUE);
            reader.open(filePath, 0L, -1L, false);
            reader.seek(0L);
        }

        public void release(){
            fftProcessor.release();
            reader.release();
        }

        @Override
        public void onRequireMediaInfo(MediaSampleExtraInfo mediaSampleExtraInfo) {

        }

        @Override
        public void onRequireMediaInfo(MediaSampleExtraInfo mediaSampleExtraInfo, long ptsMs) {
            LogUtil.info(TAG, "sample deltaMS " + ptsMs);

            frameCount++;
            // Only calls 1, 3, 5 and so on are processed; even-numbered calls return without
            // setting any rhythm data.
            if (frameCount % 2 != 1) return;//降低采样频率

            byte[] buffer = new byte[3528];
            // Reads until the position is within 20 of the sample time ptsMs. A full 3528-byte read
            // advances the position by 20, and a 1764-byte read by 10.
            while (playbackPosition + 20 < ptsMs) {
                LogUtil.info(TAG, "read start position " + playbackPosition);
                int number = reader.read(buffer, buffer.length, playbackPosition);
                // A read of zero or fewer bytes stops the catch-up loop, so the position stops
                // advancing and the spectrum keeps its last state.
                if (number <= 0) break;
                fftProcessor.process(buffer, 0, number, 2);
                int diff = (int) (number * 20L / buffer.length);
                playbackPosition += diff;
            }

            // This runs even when the loop read nothing because ptsMs was already within 20, so
            // the previous spectrum is applied again.
            applyRhythmFrequency(mediaSampleExtraInfo);
        }

        public final void applyRhythmFrequency(MediaSampleExtraInfo mediaSampleExtraInfo) {
            if (mediaSampleExtraInfo != null) {
                float[] fft = new float[512];
                byte[] spectrumData = new byte[fft.length];
                fftProcessor.getSpectrum(fft, 512);
                byte value;
                for (int i = 0; i < fft.length; ++i) {
                    // The cast keeps only the low 8 bits, so 0.8 times 255 gives 204, which is
                    // stored as -52 and reads back as 204 when treated as unsigned.
                    value = (byte) (fft[i] * 255);
                    if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
                        spectrumData[i] = value;
                    }
                }
                LogUtil.debug(TAG, "spectrum data " + spectrumData);
                mediaSampleExtraInfo.setRhythmFrequencyData(spectrumData);
            }
        }
    }
}
