/*
 * Copies the video the user picked for a template input into the input's own path under resDir,
 * then hands the field on to the next handler. When no path is selected there is nothing to copy
 * and the field is forwarded at once. A failed copy reports one message with a suffix of (1), (2)
 * or (3), for FileNotFoundException, other IOException or any other exception, through the
 * listener instead of forwarding.
 */
package app.videoedit.input;

import android.content.Context;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import app.transcode.FileUtils2;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CopyVideoTask extends EditHandler<VideoInputField> {

    /**
     * Both fields are read by process, so the caller must assign them before the first call;
     * appContext is used only for error strings.
     */
    public Context appContext;
    public String resDir;

    @Override
    public void process(@NonNull VideoInputField handleValue, OnHandleListener listener) {
        InputBean inputBean = handleValue.getInputBean();
        String tmpFilePath = handleValue.getSelectedPath();
        if (tmpFilePath == null) {
            forwardToNext(handleValue, listener);
            return;
        }
        File targetFile = new File(VideoEditOptions.getResAbsolutePath(resDir, inputBean.path));
        // The old target is deleted before the copy is tried, so on failure the previous file is
        // already gone.
        FileUtil2.deleteFile(targetFile);

        try {
            FileUtils2.copyFile(new File(tmpFilePath), targetFile);
            forwardToNext(handleValue, listener);
        } catch (FileNotFoundException e) {
            listener.onError(handleValue,
                    new VideoEditException(
                            appContext.getString(R.string.video_ex_copy_video_fail) + "(1)",
                            e));
        } catch (IOException e) {
            listener.onError(handleValue,
                    new VideoEditException(
                            appContext.getString(R.string.video_ex_copy_video_fail) + "(2)",
                            e));
        } catch (Exception e) {
            listener.onError(handleValue,
                    new VideoEditException(
                            appContext.getString(R.string.video_ex_copy_video_fail) + "(3)",
                            e));
        }
    }
}
