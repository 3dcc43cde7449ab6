/*
 * Turns the selected media into numbered clips in a working directory and writes a transition
 * config that describes them. process either cuts the inputs into segments with a smart-clip task,
 * when a segment file exists, or takes each resource as it is. Each resulting file goes through
 * processClip on a background thread, which copies or transcodes it, turns images into video, may
 * crop it to the target size, and records a normalized crop rectangle in the shared
 * transitionBean. finishProcessing then builds the transitions, saves them into uiinfo.conf and,
 * on the main thread, hides the loading dialog and passes the component on. Several helpers block
 * their worker thread on a CountDownLatch until an asynchronous transcode, image encode or
 * main-thread query finishes.
 */
package app.videoedit.input;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import app.strings.StringUtil;
import app.media.process.bean.ImageClip;
import app.media.process.tool.ImageVideoMaker;
import app.media.process.tool.MediaInfo2;
import app.media.process.tool.MediaInfoHelper;

import video.crop.ClipConfig;
import video.crop.ClipInfo;

import app.transcode.Size2;
import app.transcode.TranscodeHelper;
import app.transcode.VideoUtils;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.bi.utils.HiicatReporter;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.zalsaza.api.common.BaseVideoView;
import com.zalsaza.api.process.IMediaListener;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.bean.VideoTransitionBean;
import com.yy.bi.videoeditor.bean.VideoUIInfoConfig;
import com.yy.bi.videoeditor.component.InputSmartVideoComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.bi.videoeditor.cropper.SmartClipVideoTask;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.athena.klog.api.KLog;

public class InputSmartVideoHandler extends EditHandler<InputSmartVideoComponent> {

    private static final String TAG = "InputSmartVideoHandler";
    /**
     * Root for every relative path used here; clip files, uiinfo.conf and the gltransition folder
     * are all resolved against it through VideoEditOptions.getResAbsolutePath.
     */
    public String workDir;
    public Context context;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread even when
     * processing runs on a worker thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared across all clips of one run and cleared at the start of each process call;
     * processClip appends to videos and cliprects, and finishProcessing fills transitions and
     * serializes it.
     */
    public VideoTransitionBean transitionBean = new VideoTransitionBean();
    public long startTime = 0;
    public boolean hasError;

    public InputSmartVideoHandler(Context context, String workDir) {
        this.context = context.getApplicationContext();
        this.workDir = workDir;
    }

    @Override
    public void process(@NonNull InputSmartVideoComponent component, final OnHandleListener listener) {
        InputBean inputBean = component.getInputBean();
        final List<UriResource> resources = component.getSelectedResources();
        // Recreating the clip directory first means each run starts with an empty multiDir, so
        // clip files from an earlier run cannot be mixed in.
        createDirectory(workDir + inputBean.multiDir);
        transitionBean.clear();
        // With no selection the component is passed on at once, after the directory has been
        // emptied and transitionBean cleared.
        if (resources == null) {
            forwardToNext(component, listener);
            return;
        }
        // The loading dialog is shown only while the hosting activity exists and is not finishing.
        if (component.getFragment() != null && component.getFragment().getActivity() != null && !component.getFragment().getActivity().isFinishing()) {
            component.showLoading(context.getString(R.string.video_progress_wait), (DialogInterface.OnCancelListener) null);
        }
        startTime = System.currentTimeMillis();
        KLog.w("InputSmartVideoHandler", "Start Processing");
        // The presence of the segment file decides the path: if it exists, the inputs are
        // smart-clipped into segments; otherwise each resource is used directly.
        String clipFilePath = VideoEditOptions.getResAbsolutePath(workDir, inputBean.segmentRelativePath);
        if (FileUtil2.isFileExist(clipFilePath)) {
            SmartClipVideoTask task = new SmartClipVideoTask(this.context);
            ArrayList<String> videoPaths = new ArrayList<>();
            for(UriResource resource:resources ){
                videoPaths.add(resource.getUri().getPath());
            }

            JSONArray segmentJSONArray = readJsonText(clipFilePath).optJSONArray("segments");
            ArrayList<Long> segments = new ArrayList<>();
            for (int i = 0; i < segmentJSONArray.length(); i++) {
                // Segment values are read as seconds and stored as milliseconds, e.g. 1.5 becomes
                // 1500.
                segments.add((long) (segmentJSONArray.optDouble(i) * 1000));
            }

            ClipConfig config = new ClipConfig.Builder()
                    .setVideoPaths(videoPaths)
                    .setSegments(segments)
                    .setKeepAudio(true)
                    .setSmartCrop(true)
                    .build();

            KLog.w(TAG, "Before clip");
            // Results are observed on the io scheduler because processClip blocks on latches and
            // file work, and it must not run on the main thread.
            task.clipVideos(config, inputBean, workDir)
                    .observeOn(Schedulers.io())
                    .subscribe(clipInfos -> {
                        for (ClipInfo clipInfo : clipInfos) {
                            KLog.w(TAG, "get clip info index " + clipInfo.getIndex());
                            // Clip indices from the task are treated as 1-based, so index 1 is
                            // written as 0.mp4.
                            processClip(component, listener, clipInfo.getIndex() - 1, clipInfo.getOutputPath());
                        }
                        KLog.w(TAG, "finish clip");
                        finishProcessing(component, listener);
                    }, throwable -> {
                        YYTaskExecutor.postToMainThread(() -> {
                            KLog.e(TAG, "error " + throwable);
                            VESrvMgr.getInstance().getToastSrv().error(component.getContext2(), "clip video fail");
                        });
                        finishProcessing(component, listener);
                    }, () -> {
                    });
        } else {
            // 对所有的素材进行预处理
            YYTaskExecutor.execute(() -> {
                // Only min(multiPath.size(), resources.size()) clips are made; with 3 slots and 2
                // resources, clips 0 and 1 are produced.
                for (int i = 0; i < inputBean.multiPath.size(); i++) {
                    if (i < resources.size()) {
                        processClip(component, listener, i, resources.get(i).getUri().getPath());
                    }
                }
                finishProcessing(component, listener);
            });
        }
    }

    /**
     * Runs on the worker thread. The transitions must be built before saving, because
     * saveTransitionConfig serializes transitionBean as it stands.
     */
    public final void finishProcessing(InputSmartVideoComponent component, OnHandleListener listener) {
        buildTransitions(transitionBean, component.getInputBean());
        saveTransitionConfig(transitionBean);
        // The UI work and the hand-off to the next handler happen on the main thread, after the
        // config file has been written.
        mainHandler.post(() -> {
            reportTime(component, startTime);
            component.dismissLoading();
            forwardToNext(component, listener);
        });
    }

    /**
     * Must be called off the main thread: supportsAdaptivePlayback posts to the main thread and
     * waits, and the transcode and crop helpers block until they finish.
     */
    public final void processClip(InputSmartVideoComponent component, OnHandleListener listener, int idx, String filePath) {
        InputBean inputBean = component.getInputBean();
        File sourceFile = new File(filePath);
        String relativePath = inputBean.multiDir + File.separator + clipFileName(idx);
        File outFile = new File(VideoEditOptions.getResAbsolutePath(workDir, relativePath));
        VideoUIInfoConfig uiInfoConfig = new VideoUIInfoConfig();
        uiInfoConfig.filePath = relativePath;
        // The videos entry is added before any work, so a clip that fails later still has a videos
        // entry but no matching cliprects entry.
        transitionBean.videos.add(uiInfoConfig);
        transitionBean.count = transitionBean.videos.size();
        // An old output is removed first, so the copy, transcode or encode writes a fresh file.
        FileUtil2.deleteFile(outFile);
        // The adaptive-playback query runs first for every clip, clip 0 included. Clip 0 still
        // always takes the crop path, because idx != 0 is false for it.
        boolean useAdaptivePlayback = supportsAdaptivePlayback(sourceFile, component) && (idx != 0);
        boolean usePVCrop = !useAdaptivePlayback;
        if (isMp4(sourceFile.getAbsolutePath())) {
            // A transcode is needed when the media info can't be read, the codec is not h264, or
            // the video is rotated.
            if (needsTranscode(sourceFile, component)) {
                KLog.w(TAG, "Before transcode");
                boolean success = transcodeVideo(sourceFile, outFile);
                KLog.w(TAG, "After transcode");
                if (!success) {
                    // onError only reports the failure; the caller's loop goes on to the next
                    // clip, and finishProcessing still runs.
                    listener.onError(component, new VideoEditException("transcode video fail", ""));
                    return;
                }
            }
            copyVideo(component, listener, inputBean, sourceFile.getAbsolutePath(), outFile);
        } else {
            convertImageToVideo(component, listener, inputBean, sourceFile.getAbsolutePath(), outFile);
        }
        // The target frame size comes from the input definition, while the video size is read back
        // from the written output file.
        int screenWidth = inputBean.width;
        int screenHeight = inputBean.height;
        int videoWidth = 0;
        int videoHeight = 0;
        MediaInfo2 mediaInfo2 = MediaInfoHelper.getMediaInfo(outFile.getAbsolutePath(), false);
        if (mediaInfo2 != null) {
            videoWidth = mediaInfo2.width;
            videoHeight = mediaInfo2.height;
            // Rotation swaps the displayed axes, so a 1920x1080 file tagged 90 degrees is handled
            // as 1080 wide by 1920 tall.
            if (mediaInfo2.rotation == 90.0 || mediaInfo2.rotation == 270.0) {
                videoWidth = mediaInfo2.height;
                videoHeight = mediaInfo2.width;
            }
        } else {
            listener.onError(component, new VideoEditException("could not read video", sourceFile.getAbsolutePath()));
            return;
        }
        VideoTransitionBean.GLRect glRect = VideoUtils.computeFitRect(videoWidth, videoHeight, screenWidth, screenHeight);
        VideoTransitionBean.GLRect clipRect = glRect;
        // When cropping with the transcoder, the file is rewritten to the fitted rect and scaled
        // to the screen size, so the recorded clip rect becomes the full video frame.
        if (usePVCrop) {
            Rect rect = new Rect((int) glRect.left, (int) glRect.top, (int) glRect.right, (int) glRect.bottom);
            applyCropRect(outFile.getAbsolutePath(), outFile.getAbsolutePath(), rect, screenWidth, screenHeight);
            // Uses videoWidth and videoHeight as read before the crop, so the rect normalizes to
            // the whole unit square.
            clipRect = new VideoTransitionBean.GLRect(0, 0, videoWidth, videoHeight);
        }
        // 裁剪区域按视频宽高归一化
        transitionBean.cliprects.add(new VideoTransitionBean.GLRect(
                clipRect.left / (double) videoWidth,
                clipRect.bottom / (double) videoHeight,
                clipRect.right / (double) videoWidth,
                clipRect.top / (double) videoHeight
        ));
    }

    /**
     * Builds the clip file name from the index alone, e.g. 3 gives "3.mp4".
     */
    public final String clipFileName(int index) {
        return String.valueOf(String.format(Locale.US, "%s.mp4", index));
    }

    public final void applyCropRect(String inputFile, String outputFile, Rect rect, int width, int height) {
        // The input is copied to a side file first so the transcoder can read and write the same
        // output path. Every ".mp4" in the path is replaced, e.g. /w/m/0.mp4 becomes /w/m/0_.mp4.
        String tmpFile = inputFile.replace(".mp4", "_.mp4");
        FileUtil2.copyFile(inputFile, tmpFile);
        CountDownLatch latch = new CountDownLatch(1);
        TranscodeHelper.Builder.create()
                .setPaths(tmpFile, outputFile)
                .setAudio(true)
                .setCropRect(rect)
                .setScale(new Size2(width, height))
                .build().transcode()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        latch.countDown();
                    }
                }, throwable -> {
                    latch.countDown();
                });
        try {
            // Blocks until the crop transcode ends. Success and failure are handled alike, so the
            // caller cannot tell whether the crop took effect.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any existing directory at the path is deleted with its contents before mkdir. mkdir does not
     * create missing parents, so the parent must already exist.
     */
    public final void createDirectory(String path) {
        FileUtil2.deleteDirectoryPath(path, true);
        File file = new File(path);
        file.mkdir();
    }

    public final void copyVideo(@NonNull InputSmartVideoComponent component, OnHandleListener listener,
                           InputBean inputBean, String sourcePath,  File targetFile) {
        // Each exception type is reported with its own suffix, (1), (2) or (3), on the shared
        // copy-failure message, and none of them is rethrown.
        try {
            // 复制视频文件
            FileUtil2.copyFile(new File(sourcePath), targetFile);
        } catch (FileNotFoundException e) {
            listener.onError(component, new VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(1)", e));
        } catch (IOException e) {
            listener.onError(component, new VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(2)", e));
        } catch (Exception e) {
            listener.onError(component, new VideoEditException(context.getString(R.string.video_ex_copy_video_fail) + "(3)", e));
        }
    }

    /**
     * A null media info also counts as needing a transcode, e.g. an unreadable file, an hevc file,
     * or an h264 file rotated 90 degrees.
     */
    public final boolean needsTranscode(File sourceFile, InputSmartVideoComponent component) {
        MediaInfo2 mediaInfo2 = MediaInfoHelper.getMediaInfo(sourceFile.getAbsolutePath(), false);
        return mediaInfo2 == null || !mediaInfo2.videoCodec.equals("h264") || mediaInfo2.rotation != 0;
    }

    /**
     * The check is case-insensitive, so "a.MP4" counts as video; any other extension, or null,
     * goes down the image-to-video path.
     */
    public final boolean isMp4(String srcPath) {
        return srcPath != null && srcPath.toLowerCase().endsWith(".mp4");
    }

    // 在主线程查询播放器是否支持自适应播放该文件
    public final boolean supportsAdaptivePlayback(File sourceFile, InputSmartVideoComponent component) {
        // The view comes from the component extras under "DATA_VIDEO_VIEW". If it is absent, the
        // result stays false and the clip is cropped.
        BaseVideoView videoView = (BaseVideoView) component.getExtras().get("DATA_VIDEO_VIEW");
        AtomicBoolean supported = new AtomicBoolean(false);
        try {
            CountDownLatch latch = new CountDownLatch(1);
            // The view is queried on the main thread while this thread waits on the latch; the
            // latch is counted down even when the view is null, so the wait always ends.
            YYTaskExecutor.postToMainThread(() -> {
                if (videoView != null) {
                    supported.set(videoView.supportAdaptivePlayback(sourceFile.getAbsolutePath()));
                }
                latch.countDown();
            });
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return supported.get();
    }

    public final boolean transcodeVideo(File sourceFile, File targetFile) {
        // A one-element array lets the lambda store the result. It stays false when the transcode
        // errors or the wait is interrupted.
        final boolean[] result = {false};
        try {
            CountDownLatch latch = new CountDownLatch(1);
            TranscodeHelper.Builder.create()
                    .setPaths(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath())
                    .setAudio(true)
                    .build().transcode()
                    .subscribe(success -> {
                        result[0] = success;
                        latch.countDown();
                    }, throwable -> {
                        latch.countDown();
                    });
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result[0];
    }

    /**
     * 图片转换为视频
     */
    public final void convertImageToVideo(@NonNull InputSmartVideoComponent component, OnHandleListener listener,
                                     InputBean inputBean, String srcImagePath, File outputFile) {
        // The image is encoded to an intermediate file in workDir, whose name includes the
        // component hash, and then copied to outputFile in onEnd.
        String out = VideoEditOptions.getResAbsolutePath(workDir, "img_to_video_wtp_" + component.hashCode() + ".mp4");
        CountDownLatch latch = new CountDownLatch(1);
        ImageVideoMaker composer = new ImageVideoMaker(context);
        composer.setFrameRate(30f);
        composer.setMediaListener(new IMediaListener() {
            @Override
            public void onError(int errorType, String msg) {
                hasError = true;
                // The error is reported, the listener told, and the composer released on the main
                // thread; the latch is released there too, so the waiting thread resumes only
                // after that.
                mainHandler.post(() -> {
                    HiicatReporter.INSTANCE.reportError(
                            HiicatReporter.Hiicat_ErrorType.IMAGE_TO_VIDEO_ERROR, msg, "", "", "");
                    listener.onError(component, new VideoEditException("图片转视频失败(" + errorType + "),", msg));
                    composer.release();
                    latch.countDown();
                });
            }

            @Override
            public void onProgress(float progress) {
                KLog.w(TAG, "图片转视频进度: %.2f", progress);
            }

            @Override
            public void onExtraInfo(int extraType, String extraInfo) {
                HiicatReporter.INSTANCE.logMessage(extraType, extraInfo);
            }

            @Override
            public void onEnd() {
                // The copy runs before the latch is released, so the clip is in place when the
                // caller carries on.
                composer.release();
                copyVideo(component, listener, inputBean, out, outputFile);
                latch.countDown();
            }
        });
        // Takes the clip duration and the output size from the media info of outputFile.
        MediaInfo2 mediaInfo2 = MediaInfoHelper.getMediaInfo(outputFile.getAbsolutePath(), false);
        List<ImageClip> list = new ArrayList<>();
        list.add(new ImageClip(srcImagePath, (float) mediaInfo2.duration));
        composer.setImageClips(list);
        composer.setOutputSize(mediaInfo2.width, mediaInfo2.height);
        composer.setOutputPath(out);
        composer.start();
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces transitionBean.transitions. With autoTransition it picks them per clip; otherwise
     * it reads them from the existing uiinfo.conf, which saveTransitionConfig then overwrites.
     */
    public final void buildTransitions(VideoTransitionBean videoTransitionBean, InputBean inputBean) {
        videoTransitionBean.transitions.clear();
        // 判定是否随机转场
        if (inputBean.autoTransition) {
            // 时长不小于 0.5 的视频随机选取一个转场特效
            for (VideoUIInfoConfig uiInfoConfig : videoTransitionBean.videos) {
                String transition = "";
                MediaInfo2 mediaInfo2 = MediaInfoHelper.getMediaInfo(VideoEditOptions.getResAbsolutePath(workDir, uiInfoConfig.filePath), false);
                // Clips shorter than 0.5, or unreadable, get an empty transition name with zero
                // duration and an empty path.
                if (mediaInfo2 != null && mediaInfo2.duration >= 0.5) {
                    transition = pickRandomTransition();
                }

                int duration = 0;
                String transitionPath = "";
                if (!transition.isEmpty()) {
                    duration = 300;
                    transitionPath = VideoEditOptions.getResAbsolutePath(workDir, transition);
                }

                videoTransitionBean.transitions.add(
                        new VideoTransitionBean.GLTransition(transition, transitionPath, duration));
            }
            // One entry is made per clip and the first is dropped, so 3 clips give 2 transitions.
            if (videoTransitionBean.transitions.size() > 0) {
                videoTransitionBean.transitions.remove(0);
            }
        } else {
            // Reads the transitions saved in uiinfo.conf. A missing videoConfig or transitions key
            // leaves the list empty.
            String filePath = VideoEditOptions.getResAbsolutePath(workDir, "uiinfo.conf");
            try {
                JSONObject uiInfo = new JSONObject(FileUtil2.readFileToString(filePath));
                JSONObject videoConfig = uiInfo.optJSONObject("videoConfig");
                if (videoConfig == null) {
                    return;
                }
                JSONArray configs = videoConfig.optJSONArray("transitions");
                if (configs == null) {
                    return;
                }

                // An entry with an empty name keeps an empty path; getJSONObject throws on a
                // non-object entry, which ends the loop through the JSONException handler.
                for (int j = 0; j < configs.length(); j++) {
                    JSONObject config = configs.getJSONObject(j);
                    String name = config.optString("name");
                    long duration = config.optLong("duration", 0L);
                    String absolutePath = "";
                    if (!StringUtil.INSTANCE.isEmpty(name)) {
                        absolutePath = VideoEditOptions.getResAbsolutePath(workDir, name);
                    }
                    videoTransitionBean.transitions.add(new VideoTransitionBean.GLTransition(name, absolutePath, duration));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current uiinfo.conf, replaces only its videoConfig key with the serialized
     * transitionBean, and writes the whole object back to the same file.
     */
    public final void saveTransitionConfig(VideoTransitionBean videoTransitionBean) {
        String filePath = VideoEditOptions.getResAbsolutePath(workDir, "uiinfo.conf");
        JSONObject uiInfo = readJsonFromFile(filePath);
        uiInfo.optJSONObject("videoConfig");
        try {
            uiInfo.put("videoConfig", new JSONObject(videoTransitionBean.getJson()));
            writeJsonFile(uiInfo, filePath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final String pickRandomTransition() {
        String relativePath = "gltransition";
        String absolutePath = VideoEditOptions.getResAbsolutePath(workDir, relativePath);
        File dir = new File(absolutePath);
        if (!dir.isDirectory() || dir.listFiles().length == 0) return "";
        File[] files = dir.listFiles();
        // Math.random()*100 gives an integer from 0 to 99, which is taken modulo the file count;
        // with 3 files, 57 selects index 0.
        int randomIndex = (int) ((Math.random() * 100)) % files.length;
        return relativePath + "/" + files[randomIndex].getName();
    }

    /**
     * Returns false for an empty name, a null object, or a write error.
     */
    public final boolean writeJsonFile(JSONObject json, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            return false;
        }
        if (json == null) {
            return false;
        }

        boolean state;
        try (FileWriter fileWriter = new FileWriter(fileName)) {
            // Every backslash is removed from the serialized text, so an escaped "\/" is written
            // as "/".
            fileWriter.write(json.toString().replace("\\", ""));
            state = true;
        } catch (IOException e) {
            e.printStackTrace();
            state = false;
        }
        return state;
    }

    /**
     * Returns null when the path is null, the file is missing, or reading or parsing fails.
     */
    public final JSONObject readJsonFromFile(String filePath) {
        JSONObject json = null;
        if (filePath != null && new File(filePath).exists()) {
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(new FileInputStream(filePath)))) {
                String s;
                StringBuilder sb = new StringBuilder();
                while ((s = br.readLine()) != null) {
                    // Lines are joined without separators, which is fine for JSON text but drops
                    // line breaks inside it.
                    sb.append(s);
                }
                json = new JSONObject(sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Reads the whole file through a 1024-char buffer and parses it; the finally block closes the
     * reader on every path.
     */
    public final JSONObject readJsonText(String filePath) {
        FileReader reader = null;
        try {
            reader = new FileReader(filePath);
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int length;
            while ((length = reader.read(buffer)) > 0) {
                builder.append(buffer, 0, length);
            }
            String text = builder.toString();
            reader.close();
            return new JSONObject(text);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached after any read or parse error, so callers receive null instead of an exception.
        return null;
    }

    public final void reportTime(InputSmartVideoComponent component, long startTime) {
    }

}
