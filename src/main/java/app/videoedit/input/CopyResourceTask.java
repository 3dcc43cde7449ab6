/*
 * Replaces a template input's resources with the files of the dropdown item the user picked,
 * inside the resource directory given at construction. The process method resolves the item's
 * paths and the input's own paths against resDir, deletes each target and copies the chosen file
 * over it: first the UI info file, then the main resource. A failed UI info copy is only printed.
 * A failed main copy reports a VideoEditException to the listener and stops the chain. Only a
 * completed main copy forwards the field to the next handler.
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
import java.io.IOException;

public class CopyResourceTask extends EditHandler<DropdownInputField> {
    public Context appContext;
    public String resDir;

    public CopyResourceTask(Context context, String resDir) {
        // Holds the application context rather than the caller's, and uses it only to load error
        // message strings.
        appContext = context.getApplicationContext();
        this.resDir = resDir;
    }

    @Override
    public void process(@NonNull DropdownInputField handleValue, OnHandleListener listener) {
        InputBean inputBean = handleValue.getInputBean();
        InputBean.Dropdown dropdown = handleValue.getSelectedItem();
        // With no item selected the method returns without forwarding and without reporting, so
        // the listener is never called.
        if (dropdown == null) {
            return;
        }
        // The UI info copy is best effort: any exception is printed and processing goes on to the
        // main resource.
        try {
            File uiFile = new File(VideoEditOptions.getResAbsolutePath(resDir, dropdown.uiinfoPath));
            File targetUiFile = new File(VideoEditOptions.getResAbsolutePath(resDir, inputBean.uiinfoPath));
            // The old target is removed first so the copied file replaces it.
            FileUtil2.deleteFile(targetUiFile);
            FileUtils2.copyFile(uiFile, targetUiFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File resFile = new File(VideoEditOptions.getResAbsolutePath(resDir, dropdown.path));
            File targetFile = new File(VideoEditOptions.getResAbsolutePath(resDir, inputBean.path));
            FileUtil2.deleteFile(targetFile);
            FileUtils2.copyFile(resFile, targetFile);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onError(handleValue,
                    new VideoEditException(
                            appContext.getString(R.string.video_exception_copy_fail1),
                            e));
            return;
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(handleValue,
                    new VideoEditException(appContext.getString(R.string.video_exception_copy_fail2),
                            e));
            return;
        }
        forwardToNext(handleValue, listener);
    }
}
