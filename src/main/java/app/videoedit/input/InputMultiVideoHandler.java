/*
 * Turns each selected item of a multi-video input into the video file the template expects at that
 * input's path. process shows a loading dialog and hands the work to a background Transcode task.
 * That task calls handleMultiPath once per index, then posts Finish to the main thread to close
 * the dialog and move on. For each path, an mp4 whose codec is h264 is copied as is, an mp4 in
 * another codec is re-encoded, and any other file is treated as an image and rendered into a
 * video. transcodeFile and imageToVideo block on a latch until their callbacks fire, which is why
 * this work runs off the main thread.
 */
package app.videoedit.input;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import app.media.process.bean.ImageClip;
import app.media.process.tool.ImageVideoMaker;
import app.media.process.tool.MediaInfo2;
import app.media.process.tool.MediaInfoHelper;
import app.transcode.FileUtils2;
import app.transcode.TranscodeHelper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.zalsaza.api.process.IMediaListener;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputMultiVideoComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import tv.athena.klog.api.KLog;

/**
 * 输入多路视频的处理
 */
public class InputMultiVideoHandler extends EditHandler<InputMultiVideoComponent> {

    private Handler handler = new Handler(Looper.getMainLooper());
    private static final String TAG = "InputMultiVideoHandler";



    /**
     * Application context, used for string resources and for ImageVideoMaker.
     */
    public Context appContext;
    /**
     * Base directory that the template-relative paths of the inputs are resolved against.
     */
    public String resDir;

    public InputMultiVideoHandler(Context context, String resDir) {
        appContext = context.getApplicationContext();
        this.resDir = resDir;
    }

    @Override
    public void process(@NonNull final InputMultiVideoComponent component, final OnHandleListener listener) {
        final InputBean bean = component.getInputBean();
        final List<UriResource> multiVideos = component.getSelectedResources();
        // With no selection there is nothing to convert, so the chain goes on at once and no
        // dialog is shown.
        if (multiVideos == null) {
            forwardToNext(component, listener);
            return;
        }
        // The dialog is shown only while the fragment's activity exists and is not finishing; the
        // work below is started either way.
        if (component.getFragment() != null && (component.getFragment().getActivity() != null && !component.getFragment().getActivity().isFinishing())) {
            component.showLoading(appContext.getString(R.string.video_progress_wait), (DialogInterface.OnCancelListener) null);
        }
        final long startTime = System.currentTimeMillis();
        // startTime travels through Transcode and Finish to onHandleStart.
        YYTaskExecutor.execute(new Transcode(this, bean, multiVideos, component, listener, startTime));
    }

    public final void onHandleStart(InputMultiVideoComponent component, long startTime) {
    }

    /**
     * 处理第index路输入: mp4视频转码或复制, 其他按图片转视频
     */
    public final void handleMultiPath(InputMultiVideoComponent component, OnHandleListener listener, int index,
                                 String path) {
        InputBean bean = component.getInputBean();
        List<UriResource> multiVideos = component.getSelectedResources();
        // The index picks the template's path entry; Transcode passes the file path of the
        // selected resource at the same index.
        InputMultiBean multiBean = bean.getMultiPath().get(index);
        File srcVideo = new File(path);

        // Destination is the template's file for this input, resolved under resDir; every branch
        // below targets this file.
        File wtpVideo = new File(VideoEditOptions.getResAbsolutePath(resDir, multiBean.path));
        // The choice rests only on the extension, so any file not ending in .mp4, video or not,
        // goes down the image branch.
        if (isMp4(srcVideo.getAbsolutePath())) {
            if (needsTranscode(srcVideo)) {//mp4 非h.264, 转码
                // The old destination is removed before re-encoding so the transcoder writes a
                // fresh file.
                FileUtil2.deleteFile(wtpVideo);
                if (!transcodeFile(srcVideo, wtpVideo)) {
                    listener.onError(component,
                            new VideoEditException("transcode video fail", ""));
                    return;
                }
            } else {//mp4 h.264, copy
                copyVideo(component, listener, bean, srcVideo.getAbsolutePath(), wtpVideo);
            }
        } else {
            imageToVideo(component, listener, bean, srcVideo.getAbsolutePath(), wtpVideo);
        }
    }

    public final boolean isMp4(String path) {
        // Case-insensitive check: "clip.MP4" gives true, and a null path gives false.
        return path != null && path.toLowerCase().endsWith(".mp4");
    }

    /**
     * copy video file
     */
    public final void copyVideo(@NonNull InputMultiVideoComponent component, OnHandleListener listener, InputBean bean,
                           String path, File wtpVideo) {
        // Failures are reported through the listener and not rethrown; the suffix (1), (2) or (3)
        // tells a missing file, another I/O error and any other exception apart, and
        // FileNotFoundException has to be caught before IOException, its superclass.
        try {
            FileUtils2.copyFile(new File(path), wtpVideo);
        } catch (FileNotFoundException e) {
            listener.onError(component,
                    new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(1)", e));
        } catch (IOException e) {
            listener.onError(component,
                    new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(2)", e));
        } catch (Exception e) {
            listener.onError(component,
                    new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(3)", e));
        }
    }

    /**
     * 判断是否需要转码
     */
    public final boolean needsTranscode(File srcVideo) {
        // Reads the source's stream info; any video codec name other than exactly "h264" counts as
        // needing a re-encode.
        MediaInfo2 mediaInfo = MediaInfoHelper.getMediaInfo(srcVideo.getAbsolutePath(), false);
        return !mediaInfo.videoCodec.equals("h264");
    }

    public final boolean transcodeFile(File srcVideo, File destVideo) {
        // A one-element array lets the callback lambda hand its result back to this thread.
        final boolean[] transcodeSuccess = {false};
        final CountDownLatch latch = new CountDownLatch(1);
        // The latch is released on both the success and the error callback; an error leaves the
        // result false.
        TranscodeHelper.Builder.create().setPaths(srcVideo.getAbsolutePath(), destVideo.getAbsolutePath()).build().transcode().subscribe(success -> {
            transcodeSuccess[0] = success;
            latch.countDown();
        }, throwable -> latch.countDown());
        try {
            // Blocks the calling thread until the transcode reports; if interrupted, whatever
            // result was set so far is returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return transcodeSuccess[0];
    }

    /**
     * 图片转视频
     */
    public final void imageToVideo(@NonNull InputMultiVideoComponent component, OnHandleListener listener, InputBean bean,
                              String path, File wtpVideo) {
        String mp4Path = VideoEditOptions.getResAbsolutePath(resDir, "img_to_video_wtp_" + component.hashCode() + ".mp4");
        final CountDownLatch latch = new CountDownLatch(1);
        ImageVideoMaker imageVideoMaker = new ImageVideoMaker(appContext);
        // Output is rendered at 30 frames per second.
        imageVideoMaker.setFrameRate(30.0F);
        imageVideoMaker.setMediaListener(new IMediaListener() {
            @Override
            public void onProgress(float progress) {
                KLog.w(TAG, "图片转视频进度: %.2f", progress);
            }

            @Override
            public void onError(int errorType, String msg) {
                // An error is reported to the listener and releases the wait; this method
                // returns normally on failure as well as on success.
                listener.onError(component, new VideoEditException("image to video fail", msg));
                latch.countDown();
            }

            @Override
            public void onEnd() {
                latch.countDown();
            }

            @Override
            public void onExtraInfo(int extraType, String extraInfo) {

            }
        });
        // Duration, width and height are read from the file already at the destination, so the
        // image video takes the template clip's length and size and then overwrites that file.
        MediaInfo2 mediaInfo = MediaInfoHelper.getMediaInfo(wtpVideo.getAbsolutePath(), false);
        List<ImageClip> clipList = new ArrayList<>();
        // A single clip holds the image for the whole duration.
        clipList.add(new ImageClip(path, (float) mediaInfo.duration));
        imageVideoMaker.setImageClips(clipList);
        imageVideoMaker.setOutputSize(mediaInfo.width, mediaInfo.height);
        imageVideoMaker.setOutputPath(wtpVideo.getAbsolutePath());
        imageVideoMaker.start();
        try {
            // Waits until onEnd or onError releases the latch.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
