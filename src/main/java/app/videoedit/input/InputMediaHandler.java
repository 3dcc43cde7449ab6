/*
 * Puts a media input's chosen file at the input's template path inside cacheDir so the editor can
 * use it. process deletes the old target file first. It copies the file directly when the name
 * ends in .mp4, in any letter case. Otherwise FFmpegHelper first turns the image into a temporary
 * mp4, and that mp4 is then copied. On success control passes on through forwardToNext, and
 * failures reach the listener's onError as a VideoEditException. The converter is created lazily
 * and kept in a field, then released and cleared on the main thread once a conversion ends or
 * fails.
 */
package app.videoedit.input;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import c.k.b.util.LogUtil;
import c.k.b.util.FileUtil2;
import app.transcode.FFmpegHelper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.zalsaza.api.process.IMediaListener;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class InputMediaHandler extends EditHandler<MediaInputField> {
    /**
     * Converter callbacks are posted through this handler, so the listener calls and the
     * videoConverter field are handled on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context appContext;
    public String cacheDir;
    public FFmpegHelper videoConverter;

    public InputMediaHandler(Context ctx, String cacheDir){
        // Keeps the application context, not the caller's context, because the handler outlives a
        // single screen.
        this.appContext = ctx.getApplicationContext();
        this.cacheDir = cacheDir;
    }

    public final void copyVideo(@NonNull final MediaInputField inputField, final OnHandleListener listener, final InputBean inputBean, final String sourcePath, final File target){
        try {
            // forwardToNext is reached only when the copy throws nothing.
            FileUtil2.copyFile(new File(sourcePath), target);
            forwardToNext(inputField, listener);
        } catch (FileNotFoundException e) {
            // The suffixes (1), (2) and (3) tell a missing file, another I/O error and any other
            // exception apart. FileNotFoundException must be caught before IOException because it
            // is a subclass of it.
            listener.onError(inputField, new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(1)", e));
        } catch (IOException e) {
            listener.onError(inputField, new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(2)", e));
        } catch (Exception e){
            listener.onError(inputField, new VideoEditException(appContext.getString(R.string.video_ex_copy_video_fail) + "(3)", e));
        }
    }

    public final boolean isMp4(String path){
        // For example, "clip.MP4" gives true, while "clip.mov" and null give false.
        return path != null && path.toLowerCase().endsWith(".mp4");
    }

    public final void convertImage(@NonNull final MediaInputField inputField, final OnHandleListener listener, final InputBean inputBean, final String imagePath, final File target) {
        if(videoConverter == null){
            videoConverter = new FFmpegHelper();
        }

        // The name includes the field's hashCode, so the same field reuses the same temporary path
        // each time it converts.
        final String tmpVideoPath = VideoEditOptions.getResAbsolutePath(cacheDir, "img_to_video_wtp_" + inputField.hashCode() + ".mp4");

        LogUtil.info("InputVideoExHandler", "imagePath=" + imagePath + ", target" + (target == null ? "" : target.getAbsolutePath()) + ", tmpVideoPath=" + tmpVideoPath);
        videoConverter.setMediaListener( new IMediaListener() {
            @Override
            public void onError(int errno, String msg) {
                mainHandler.post(() -> {
                    // When the listener is canceled, the error is not reported, but the converter
                    // is still released below.
                    if(!listener.isCanceled()) {
                        listener.onError(inputField, new VideoEditException("handleImageType(" + errno + ")," + msg, "failed to convert image to video:" + (videoConverter != null ? videoConverter.getLastCommand() : "")));
                    }

                    if(videoConverter != null) {
                        videoConverter.release();
                        videoConverter = null;
                    }
                });
            }

            @Override
            public void onEnd() {
                mainHandler.post(() -> {
                    if(!listener.isCanceled()) {
                        // Copies the converted temporary video to the target. The copy's own
                        // success or failure is then reported to the listener.
                        copyVideo(inputField, listener, inputBean, tmpVideoPath, target);
                    }

                    if(videoConverter != null) {
                        videoConverter.release();
                        videoConverter = null;
                    }
                });
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onExtraInfo(int type, String msg) {

            }
        });
        // The video size comes from the input's width and height, and its length from maxLength.
        // The outcome arrives only through the listener set above.
        videoConverter.imageToVideo(imagePath, inputBean.width, inputBean.height, inputBean.maxLength, tmpVideoPath);
    }

    @Override
    public void process(@NonNull final MediaInputField inputField, final OnHandleListener listener) {
        InputBean inputBean = inputField.getInputBean();
        final String path = inputField.getSelectedPath();
        if(path == null){
            //不处理，本身就是用默认值
            forwardToNext(inputField, listener);
            return;
        }

        // The target's location is the input's template path resolved inside cacheDir.
        String targetFilePath = VideoEditOptions.getResAbsolutePath(cacheDir, inputBean.path);
        final File target = new File(targetFilePath);
        // Removes any earlier file at the target before a new one is written.
        FileUtil2.deleteFile(target);
        if(isMp4(path)){
            copyVideo(inputField, listener, inputBean, path, target);
        }else{
            convertImage(inputField, listener, inputBean, path, target);
        }
    }
}
