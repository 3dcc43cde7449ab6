/*
 * A pipeline step for a multi-image input that prepares the chosen images as files inside an
 * effect config directory. process shows a loading dialog and runs ImageProcessTask on a
 * background executor. That task calls back into resizeImage, copyFile and replaceImageNames, and
 * ProcessDoneCallback later forwards to the next step. The constructor recursively collects every
 * ".ofeffect" file under the config directory into effectPaths, which the task rewrites when an
 * image's extension changes.
 */
package app.videoedit.input;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;
import com.yy.mobile.stackblur.NativeBlurProcess;
import c.k.b.util.StringUtil;
import c.k.b.util.LogUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.component.InputMultiImageComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class InputMultiImageHandler extends EditHandler<InputMultiImageComponent> {

    public static String logTag = "InputMultiImageHandler";
    /**
     * Holds the application context rather than the passed one, so the handler keeps no reference
     * to a shorter-lived context.
     */
    public Context appContext;

    public String configDir;

    public List<String> effectPaths = new ArrayList<>();

    public InputMultiImageHandler(Context context, String configDir) {
        this.appContext = context.getApplicationContext();
        this.configDir = configDir;
        // A failing scan (for example listFiles returning null for a missing directory) is logged
        // and leaves effectPaths with whatever was collected before it.
        try {
            collectEffectFiles(new File(configDir), effectPaths);
        } catch (Exception e) {
            LogUtil.error(logTag, "initMultiConfig fail", e);
        }
    }

    /**
     * Returns the text after the last slash only when that slash is past index 0: "img/a.png"
     * gives "a.png", while "/a.png" is returned unchanged.
     */
    public String getFileName(String path) {
        if (path.lastIndexOf("/") > 0) {
            return path.substring(path.lastIndexOf("/") + 1);
        }
        return path;
    }

    /**
     * Returns the extension including its dot, taken from the last dot anywhere in the string:
     * "a.png" gives ".png", while "abc" and ".png" give null.
     */
    public static String getExtension(String path) {
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex > 0) {
            return path.substring(dotIndex);
        }
        return null;
    }

    public String removePrefix(String val, String prefix) {
        if (val.startsWith(prefix)) {
            return val.substring(prefix.length());
        }
        return val;
    }

    /**
     * Walks directories depth-first and keeps absolute paths of files whose extension is exactly
     * ".ofeffect", case-sensitive.
     */
    public final void collectEffectFiles(File path, List<String> dst) {
        for (File f : path.listFiles()) {
            if (f.isDirectory()) {
                collectEffectFiles(f, dst);
            } else {
                String ext = getExtension(f.getName());
                if (!StringUtil.isBlank(ext) && ".ofeffect".equals(ext)) {
                    dst.add(f.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public void process(@NonNull InputMultiImageComponent component, OnHandleListener listener) {
        InputBean bean = component.getInputBean();
        List<UriResource> list = component.getSelectedListCopy();
        // Without a selection the step forwards at once, with no loading dialog and no background
        // work.
        if (list == null) {
            forwardToNext(component, listener);
            return;
        }
        // The loading dialog is shown only while the hosting activity is alive; the task dismisses
        // it later in any case.
        if (component.getFragment() != null &&
                component.getFragment().getActivity() != null &&
                !component.getFragment().getActivity().isFinishing()) {
            component.showLoading(appContext.getString(R.string.video_progress_wait), (DialogInterface.OnCancelListener) null);
        }
        System.currentTimeMillis();
        YYTaskExecutor.execute(new ImageProcessTask(this, bean, list, listener, component));
    }

    /**
     * Replace UI name to local name.
     */
    public final void replaceImageNames(String effectFile, List<String> srcImgPaths, List<String> dstImgPaths) {
        // Joins all lines of the effect file without separators, so the rewritten file contains no
        // line breaks.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(effectFile)));
            StringBuilder cfgSB = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                cfgSB.append(line);
                line = reader.readLine();
            }
            String config = cfgSB.toString();

            // Pairs are matched by index, with a leading slash stripped. Example: "/img/a.png" to
            // "/img/a.jpg" replaces "\"img/a.png\"" with "\"img/a.jpg\"", then the bare quoted
            // name "\"a.png\"" with "\"a.jpg\"".
            for (int i = 0; i < srcImgPaths.size(); ++i) {
                String uiName = srcImgPaths.get(i);
                String name = dstImgPaths.get(i);
                if (uiName.startsWith("/")) {
                    uiName = removePrefix(uiName, "/");
                }
                if (name.startsWith("/")) {
                    name = removePrefix(name, "/");
                }
                config = config.replace("\"" + uiName + "\"", "\"" + name + "\"");

                // Remove path from variable name.
                String uiImgName = getFileName(srcImgPaths.get(i));
                String imgName = getFileName(dstImgPaths.get(i));
                config = config.replace("\"" + uiImgName + "\"", "\"" + imgName + "\"");
            }

            // Overwrites the whole file, since append is false; an exception before this point
            // leaves the file as it was.
            FileWriter fileWriter = new FileWriter(effectFile, false);
            fileWriter.write(config);
            fileWriter.close();
        } catch (Exception e) {
            LogUtil.error(logTag, "replaceImageName fail", e);
        } finally {
            FileUtil2.closeQuietly(reader);
        }
    }

    /**
     * Maps the decoder's MIME type by its ending, e.g. "image/png" to PNG; empty or other types
     * give null, which is passed on to saveBitmap as is.
     */
    public final Bitmap.CompressFormat getCompressFormat(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        } else if (mimeType.endsWith("png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (mimeType.endsWith("jpg") || mimeType.endsWith("jpeg")) {
            return Bitmap.CompressFormat.JPEG;
        } else if (mimeType.endsWith("webp")) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return null;
        }
    }

    /**
     * Decodes only the bounds first to learn size and MIME type. Small images without a target
     * size are copied byte for byte; all others are decoded with their width capped at 1080 and
     * saved. When a target size is given, the result is composited onto a blurred background
     * first. Exceptions propagate to the caller.
     */
    public final void resizeImage(Uri inputUri, String newPath, float expectWidth, float expectHeight) throws Exception {
        InputStream inputStream = null;
        InputStream is = null;
        BufferedOutputStream os = null;
        try {
            inputStream = new BufferedInputStream(BasicConfig.getInstance().getAppContext()
                    .getContentResolver().openInputStream(inputUri));
            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();

            // Decode only the bounds of the image
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, bmOptions);
            // The bounds pass consumes this stream, so the copy branch opens a fresh one from the
            // resolver.
            inputStream.close();
            int outWidth = bmOptions.outWidth;
            int outHeight = bmOptions.outHeight;

            Bitmap.CompressFormat compressFormat = getCompressFormat(bmOptions.outMimeType);
            // Example: an 800x600 image with no target size is copied unchanged and keeps its
            // original bytes and format.
            if (outWidth < 1080 && outHeight < 1080 && expectWidth == 0f && expectHeight == 0f) {
                // Copy the file to newPath.
                LogUtil.debug(logTag, " copy ");
                is = BasicConfig.getInstance().getAppContext().getContentResolver().openInputStream(inputUri);
                os = new BufferedOutputStream(new FileOutputStream(new File(newPath)));
                FileUtil2.copyStream(is, os);
            } else {
                // Resize the image so that its width is at most 1080.
                int maxLength = 1080;
                int width;
                int height;
                // Only the width is capped. Example: 4000x3000 gives 1080 by 3000/(4000/1080.0),
                // which is 810; a tall 1000x3000 stays 1000x3000.
                if (outWidth > maxLength) {
                    width = maxLength;
                    height = (int)(outHeight / ((float) outWidth / maxLength));
                } else {
                    width = outWidth;
                    height = outHeight;
                }
                // Disk and memory caches are off, so each call decodes fresh from the uri; get()
                // blocks the calling thread until decoding finishes.
                RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                Bitmap bitmap = Glide.with(BasicConfig.getInstance().getAppContext())
                        .asBitmap()
                        .apply(options)
                        .load(inputUri)
                        .submit(width, height).get();

                // Both targets must be positive; if either is zero, compositing is skipped and the
                // capped bitmap is saved.
                if (expectWidth > 0 && expectHeight > 0) {
                    Bitmap blurred = NativeBlurProcess.blur(bitmap, 10, false);
                    Rect blurBG;
                    // The background is scaled to cover the whole target and centered, with
                    // overflow cut off. Example: 1080x810 into 720x1280 gives width 1280/810*1080,
                    // about 1706, so x is about -493 and the rect is (-493, 0, 1213, 1280).
                    if (blurred.getWidth() >= blurred.getHeight()) {
                        float zoomWidth = expectHeight / blurred.getHeight() * blurred.getWidth();
                        float zoomHeight = expectHeight;
                        if (zoomWidth < expectWidth) {
                            zoomHeight = expectHeight * expectWidth / zoomWidth;
                            zoomWidth = expectWidth;
                        }
                        int x = (int)((expectWidth - zoomWidth) / 2);
                        int y = (int)((expectHeight - zoomHeight) / 2);
                        blurBG = new Rect(x, y, x + (int)zoomWidth, y + (int)zoomHeight);
                    } else {
                        float zoomHeight = expectWidth / blurred.getWidth() * blurred.getHeight();
                        float zoomWidth = expectWidth;
                        if (zoomHeight < expectHeight) {
                            zoomWidth = expectWidth * expectHeight / zoomHeight;
                            zoomHeight = expectHeight;
                        }
                        int x = (int)((expectWidth - zoomWidth) / 2);
                        int y = (int)((expectHeight - zoomHeight) / 2);
                        blurBG = new Rect(x, y, x + (int)zoomWidth, y + (int)zoomHeight);
                    }

                    Rect foregroundRect;
                    // The foreground is scaled to fit inside the target and centered. Same
                    // example: height 720/1080*810 = 540 and width 720, so y = (1280-540)/2 = 370
                    // and the rect is (0, 370, 720, 910).
                    if (blurred.getWidth() >= blurred.getHeight()) {
                        float zoomHeight = expectWidth / blurred.getWidth() * blurred.getHeight();
                        float zoomWidth = expectWidth;
                        if (zoomHeight > expectHeight) {
                            zoomWidth = expectWidth * expectHeight / zoomHeight;
                            zoomHeight = expectHeight;
                        }
                        int x = (int)((expectWidth - zoomWidth) / 2);
                        int y = (int)((expectHeight - zoomHeight) / 2);
                        foregroundRect = new Rect(x, y, x + (int)zoomWidth, y + (int)zoomHeight);
                    } else {
                        float zoomWidth = expectHeight / blurred.getHeight() * blurred.getWidth();
                        float zoomHeight = expectHeight;
                        if (zoomWidth > expectWidth) {
                            zoomHeight = expectHeight * expectWidth / zoomWidth;
                            zoomWidth = expectWidth;
                        }
                        int x = (int)((expectWidth - zoomWidth) / 2);
                        int y = (int)((expectHeight - zoomHeight) / 2);
                        foregroundRect = new Rect(x, y, x + (int)zoomWidth, y + (int)zoomHeight);
                    }

                    Bitmap newImg = Bitmap.createBitmap((int)expectWidth, (int)expectHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(newImg);
                    // The blurred copy is drawn first so the sharp image covers it and only the
                    // letterbox bands show blur.
                    canvas.drawBitmap(blurred, null, blurBG, null);
                    canvas.drawBitmap(bitmap, null, foregroundRect, null);
                    bitmap = newImg;
                }
                // Quality 98, with the format taken from the source MIME type, so the output keeps
                // the source format.
                FileUtil2.saveBitmap(bitmap, newPath, compressFormat, 98);
                LogUtil.debug(logTag, " resize ");
                try {
                    // Gives the saved bitmap to Glide's pool for reuse; a failure here is only
                    // logged.
                    Glide.get(BasicConfig.getInstance().getAppContext()).getBitmapPool().put(bitmap);
                } catch (Throwable e) {
                    LogUtil.error(logTag, "Recycle Bitmap Error Skip %s", e);
                }
            }
        } finally {
            // Runs on every branch and on exceptions; streams the branch never opened are still
            // null here.
            FileUtil2.closeQuietly(inputStream);
            FileUtil2.closeQuietly(is);
            FileUtil2.closeQuietly(os);
        }
    }

    /**
     * Returns true only when the source is an existing, readable regular file and the copy
     * completes; any exception is printed and yields false, which makes ImageProcessTask fall back
     * to resizeImage.
     */
    public final boolean copyFile(String fileFrom, String fileTo) {
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            File file = new File(fileFrom);
            if (!file.exists()) {
                return false;
            }
            if (file.isFile()) {
                if (file.canRead()) {
                    input = new FileInputStream(fileFrom);
                    output = new FileOutputStream(fileTo);
                    byte buffer[] = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                    input.close();
                    output.flush();
                    output.close();
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
