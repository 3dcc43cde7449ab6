/*
 * Runs on a background executor to write each selected image into the config directory under its
 * slot's path, then rewrites the effect files and posts completion to the main thread. For each
 * slot that has a picked uri, it deletes the old file and may change the slot's extension. It then
 * copies an earlier output with the same uri and size, or resizes the image through the handler,
 * and refreshes any exif sidecar. Renamed paths are gathered in two parallel lists, and
 * replaceImageNames uses them to rewrite every collected effect file before ProcessDoneCallback
 * hands control onward.
 */
package app.videoedit.input;

import android.net.Uri;
import android.text.TextUtils;

import c.k.b.util.FileUtil2;
import app.transcode.ExifRotationHelper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputMultiImageComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageProcessTask implements Runnable {

    public final InputBean inputBean;
    public final List uris;
    public final OnHandleListener listener;
    public final InputMultiImageComponent component;
    public final InputMultiImageHandler handler;
    public ImageProcessTask(InputMultiImageHandler handler, InputBean inputBean, List uris, OnHandleListener listener, InputMultiImageComponent component) {
        this.handler = handler;
        this.inputBean = inputBean;
        this.uris = uris;
        this.listener = listener;
        this.component = component;
    }

    @Override
    public void run() {
        // Old and new relative paths of slots whose extension changed; entries at the same index
        // form one rename pair.
        List<String> uiPaths = new ArrayList<>();
        List<String> localPaths = new ArrayList<>();

        // One flag per slot, set only after that slot's file was written, so failed or skipped
        // slots never serve as a copy source.
        List<Boolean> processed = new ArrayList<>(inputBean.multiPath.size());
        for (int i = 0; i < inputBean.multiPath.size(); ++i) {
            processed.add(false);
        }

        for (int i = 0; i < inputBean.multiPath.size(); ++i) {
            // Slots past the number of picked uris keep their existing file untouched.
            if (i >= uris.size()) {
                // Ignore invalid position.
                continue;
            }
            InputMultiBean pathBean = inputBean.getMultiPath().get(i);
            Uri uri = ((UriResource)uris.get(i % uris.size())).getUri();
            String newName = pathBean.path;
            File path = new File(VideoEditOptions.getResAbsolutePath(handler.configDir, newName));
            File exifFile = new File(path.getPath() + ".exif");
            String suffix = InputMultiImageHandler.getExtension(uri.getPath());
            // A null suffix (no dot after the first character) skips the slot entirely: nothing is
            // deleted or written.
            if (suffix != null) {
                FileUtil2.deleteFile(path);
                String oldExt = InputMultiImageHandler.getExtension(newName);
                // Example: slot path "img/a.png" with a picked "x.jpg" gives ".jpg" versus ".png",
                // so the slot becomes "img/a.jpg" and the old and new names are recorded as a
                // pair.
                if (!suffix.equals(oldExt)) {
                    uiPaths.add(pathBean.path);
                    pathBean.path = newName.substring(0, newName.length() - oldExt.length()) + suffix;
                    path = new File(VideoEditOptions.getResAbsolutePath(handler.configDir, pathBean.path));
                    newName = pathBean.path;
                    localPaths.add(pathBean.path);
                }
                int zoomWidth = 0;
                int zoomHeight = 0;
                // Zero sizes make resizeImage only cap the width; autoScaleFit passes the slot
                // size so the image is fitted onto a blurred canvas of exactly that size.
                if (pathBean.autoScaleFit) {
                    zoomWidth = pathBean.width;
                    zoomHeight = pathBean.height;
                }
                try {
                    String fromPath = null;
                    // Reuses an earlier successful slot with the same uri and the same width and
                    // height by copying its file instead of decoding again; a failed copy falls
                    // back to a fresh resize.
                    for (int l = 0; l < i; ++l) {
                        InputMultiBean bean = inputBean.getMultiPath().get(l);
                        Uri earlierUri = ((UriResource)uris.get(l % uris.size())).getUri();
                        if (processed.get(l) && earlierUri.equals(uri) && bean.width == pathBean.width && bean.height == pathBean.height) {
                            fromPath = VideoEditOptions.getResAbsolutePath(handler.configDir, inputBean.getMultiPath().get(l).path);
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(fromPath)) {
                        if (!handler.copyFile(fromPath, path.getAbsolutePath())) {
                            handler.resizeImage(uri, path.getAbsolutePath(), zoomWidth, zoomHeight);
                        }
                    } else {
                        handler.resizeImage(uri, path.getAbsolutePath(), zoomWidth, zoomHeight);
                    }
                    processed.set(i, true);
                } catch (Exception e) {
                    // The error is reported but the loop goes on with the remaining slots, and
                    // completion is still posted afterwards.
                    listener.onError(component,
                            new VideoEditException(handler.appContext.getString(R.string.video_ex_format_image_fail) + "(1)", e));
                }

                // Copy/Generate exif file.
                if (exifFile.exists()) {
                    // The sidecar is only rewritten when one already exists next to the target;
                    // exif is read from the source file when it is on disk, otherwise null is
                    // passed to writeExif.
                    File srcFile = new File(((UriResource)component.getSelectedList().get(i)).getUri().getPath());
                    ExifRotationHelper.ExifInfo exifInfo = null;
                    if (srcFile.exists()) {
                        exifInfo = ExifRotationHelper.getInstance().readExif(srcFile.getPath(), true);
                    }
                    ExifRotationHelper.getInstance().writeExif(exifInfo, pathBean.path, path.getParent(), path.getName() + ".exif");
                }
            }
        }

        // Runs after all slots, so each effect file is rewritten once with every rename pair.
        for (String path : handler.effectPaths) {
            handler.replaceImageNames(path, uiPaths, localPaths);
        }

        // Posted even when slots failed, so the loading dialog is always dismissed and the chain
        // continues on the main thread.
        YYTaskExecutor.postToMainThread(new ProcessDoneCallback(this));
    }
}
