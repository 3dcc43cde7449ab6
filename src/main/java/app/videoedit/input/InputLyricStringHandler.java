/*
 * Saves the component's lyric list as JSON at the resolved input path and then passes the
 * component on. A null getInputText skips the write, and a write failure is only logged, so the
 * chain always continues.
 */
package app.videoedit.input;

import android.content.Context;

import androidx.annotation.NonNull;

import app.support.util.JsonUtils;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.athena.klog.api.KLog;

public class InputLyricStringHandler extends EditHandler<InputLyricComponent> {

    public String resPath;

    public InputLyricStringHandler(Context context, String resPath) {
        context.getApplicationContext();
        this.resPath = resPath;
    }

    @Override
    public void process(@NonNull InputLyricComponent component, final OnHandleListener listener) {

        InputBean input = component.getInputBean();

        String userContent = component.getInputText();

        String resultPath = VideoEditOptions.getResAbsolutePath(resPath, input.path);

        if (null == userContent) {
            KLog.w("VideoEditorAPI", "InputStringHandler 用户没输入内容");
            forwardToNext(component, listener);
            return;
        }

        File resultFile = new File(resultPath);

        // loadLyricList returns the cached list, which may already hold lines from the editor.
        String lyricJson = JsonUtils.toJson(component.loadLyricList());
        try (FileOutputStream outputStream = new FileOutputStream(resultFile)) {
            // String.getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(lyricJson.getBytes());
        } catch (IOException e) {
            KLog.e("InputLyricStringHandler", "handleBySelf save json fail", e);
        }

        forwardToNext(component, listener);
    }
}
