/*
 * Copies a picked image into the template's resource folder at the size the input declares, runs
 * optional post-processing, and then passes the component to the next handler. process resolves
 * the destination path and optionally checks for a face. It then decodes and scales the image,
 * optionally cuts a mask out of it, and re-encodes it as PNG or JPEG according to the extension of
 * input.path. For inputs that need no face it may save a segmentation mask and hair, sky or
 * clothes layers made by VenusService; for face inputs it copies a landmark file next to the
 * result. Both branches end in readExifThenContinue, which copies EXIF data and then calls
 * forwardToNext; an error goes to listener.onError and stops the chain.
 */
package app.videoedit.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.axis.AxisServices;
import app.transcode.ExifRotationHelper;
import app.transcode.FileUtils2;

import c.k.b.util.FileUtil2;
import c.k.b.util.LogUtil;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.bi.basesdk.util.UrlStringUtils;
import com.dralavo.venus.VenusService;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageInputHandler extends EditHandler<ImageInputComponent> {

    /**
     * When true, process leaves out the mask subtraction even when the input names a mask file.
     */
    public boolean skipMask = false;
    /**
     * When true, a failed face check reopens the image picker instead of reporting an error;
     * either way process returns without forwarding.
     */
    public boolean reselectOnFail = false;

    public Context context;
    /**
     * Resource root. The mask path is built by joining this string and input.mask with no
     * separator added, while the other paths go through VideoEditOptions.getResAbsolutePath.
     */
    public String resPath;

    public ImageInputHandler(Context context, String resPath) {
        // Keeps the application context, which is used for string lookups and the content
        // resolver.
        this.context = context.getApplicationContext();
        this.resPath = resPath;
    }

    public void setSkipMask(boolean skip) {
        this.skipMask = skip;
    }

    @Override
    public void process(@NonNull ImageInputComponent component, final OnHandleListener listener) {

        InputBean input = component.getInputBean();

        Uri imageUri = component.getImageUri();
        // No image has been picked yet, so the component is passed on unchanged and no file is
        // written.
        if (imageUri == null) {
            // 表示用户没有选择图片中
            forwardToNext(component, listener);
            return;
        }

        // Absolute destination for the copied image; a null result stops processing with an error
        // before any file is touched.
        String resultPath = VideoEditOptions.getResAbsolutePath(resPath, input.path);
        if (null == resultPath) {
            VideoEditException exception = new VideoEditException(context.getString(R.string.video_ex_copy_image_failed),
                    "Resource path is null for " + input.path);
            listener.onError(component, exception);
            LogUtil.e("InputImageHandler", exception.getMessage());
            return;
        }

        LogUtil.e("InputImageHandler", "filePath=" + resultPath);

        // The face check runs on the picked image before the destination is deleted, so a failed
        // check leaves any earlier result in place.
        if (input.needFace) {

            String landmarkFilePath = null;
            // The landmark path is derived from the destination file, and getLandmarkFile returns
            // null while that file does not exist yet, so detectFace can receive an array holding
            // a single null entry.
            File landmarkFile = getLandmarkFile(new File(resultPath));
            if (landmarkFile != null) {
                landmarkFilePath = landmarkFile.getAbsolutePath();
            }

            boolean detectSuc = component.detectFace(imageUri.getPath(), new String[]{landmarkFilePath});
            if(!detectSuc) {

                if (reselectOnFail) {
                    component.pickImage();
                } else {
                    VideoEditException exception = new VideoEditException(context.getString(R.string.video_face_image_invalid),
                            "face not detect");
                    listener.onError(component, exception);
                    LogUtil.e("InputImageHandler", exception.getMessage());
                }
                return;
            }
        }

        File mediaFile = new File(resultPath);

        // Removing the old result first means that a failure below leaves no earlier image at this
        // path.
        FileUtil2.deleteFile(mediaFile);

        // The output stream is opened before the source, so the destination file is created empty
        // even when the input stream turns out to be null. Both streams are closed on every return
        // path, including the early returns inside the block.
        try (FileOutputStream out = new FileOutputStream(mediaFile);
             InputStream is = context.getContentResolver().openInputStream(imageUri)) {

            if (null == is) {
                VideoEditException exception = new VideoEditException(context.getString(R.string.video_ex_copy_image_failed),
                        "Copy Image failed from " + imageUri + ", InputStream is null");
                listener.onError(component, exception);
                LogUtil.e("InputImageHandler", exception.getMessage());
                return;
            }

            // Decodes the whole picked image at its native size before any scaling.
            Bitmap bitmap = BitmapFactory.decodeStream(is);

            // Scaling happens when either side differs: 1080x1920 to 720x1280 is scaled, and so
            // is 720x1920. The aspect ratio is not preserved, and filter=false means no
            // smoothing.
            if (bitmap.getWidth() != input.width || bitmap.getHeight() != input.height) {
                bitmap = Bitmap.createScaledBitmap(bitmap, input.width, input.height, false);
            }

            // The mask is applied only when it is not skipped and input.mask is non-empty; a
            // missing or unreadable mask file is reported as an error and ends processing.
            if (!skipMask && null != input.mask && input.mask.length() > 0) {
                File maskFile = new File(resPath + input.mask);
                if (!maskFile.exists() || !maskFile.canRead()) {
                    VideoEditException exception = new VideoEditException(context.getString(R.string.video_ex_mask_image_invalid),
                            "Mask Image is invalid!" + maskFile.getAbsolutePath());
                    listener.onError(component, exception);
                    LogUtil.e("InputImageHandler", exception.getMessage());
                    return;
                }

                try (FileInputStream maskIs = new FileInputStream(maskFile)) {
                    Bitmap maskBitmap = BitmapFactory.decodeStream(maskIs);
                    // The mask is drawn unscaled at the top-left, so it only affects the area
                    // where it overlaps the scaled image.
                    bitmap = subtractMask(bitmap, maskBitmap);
                }
            }

            // The format follows the extension of input.path, not of the picked file; anything
            // other than ".png" is written as JPEG at quality 100, and JPEG has no alpha channel.
            if (input.pathExtension().equals(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }

            // Segmentation and layer extraction run only for inputs without face detection, and
            // they use the in-memory bitmap after scaling and masking.
            if (!input.needFace) {

                if (input.needSegmentMask) {
                    saveSegmentMask(bitmap, mediaFile);
                }

                // Hair, sky and clothes are checked independently, so any combination may run, and
                // each writes its own PNG.
                if ((input.hair != null && input.hair.length() > 0)
                        || (input.sky != null && input.sky.length() > 0)
                        || (input.clothes != null && input.clothes.length() > 0)) {

                    if (input.hair != null && input.hair.length() > 0) {

                        String tmpHairFile = VideoEditOptions.getResAbsolutePath(resPath, input.hair);
                        replaceHair(component, listener, mediaFile, bitmap, tmpHairFile);
                    }

                    if (input.sky != null && input.sky.length() > 0) {

                        String tmpSkyFile = VideoEditOptions.getResAbsolutePath(resPath, input.sky);
                        replaceSky(component, listener, mediaFile, bitmap, tmpSkyFile);
                    }

                    if (input.clothes != null && input.clothes.length() > 0) {

                        String tmpClothesFile = VideoEditOptions.getResAbsolutePath(resPath, input.clothes);
                        replaceClothes(component, listener, mediaFile, bitmap, tmpClothesFile);
                    }
                }

                // Continues the chain through the EXIF step once the optional layers are saved.
                readExifThenContinue(component, listener, mediaFile);

            } else {

                // Face inputs skip segmentation and instead carry the landmark file over to the
                // destination folder.
                replaceLandmark(component, listener, mediaFile);
            }

        } catch (Exception e) {

            // Any exception in the block, such as an I/O error or a null bitmap from an
            // undecodable stream, is reported through listener.onError, and the component is not
            // forwarded.
            LogUtil.e("InputImageHandler", "handleBySelf Failed");

            listener.onError(component, new VideoEditException(context.getString(R.string.video_ex_copy_image_fail), e));
        }
    }

    public final void replaceHair(ImageInputComponent component,
                                  final OnHandleListener listener,
                                  File mediaFile,
                                  Bitmap bitmap,
                                  String tmpHairFile) {

        // Extracts the hair layer from the processed bitmap. Failures here are only logged, so a
        // missing layer does not stop process from continuing.
        Bitmap hairBitmap = AxisServices.Companion.getService(VenusService.class).fetchHair(bitmap);

        if (null != hairBitmap) {
            File srcHairFile = new File(tmpHairFile);

            // Any existing file at the layer path is deleted before the new PNG is written there.
            FileUtils2.deleteFile(srcHairFile);

            try (FileOutputStream outputHairStream = new FileOutputStream(tmpHairFile)) {
                hairBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputHairStream);

            } catch (Exception e) {
                LogUtil.warn("InputImageHandler", "replaceHairFile failed");
            }
        } else {
            LogUtil.e("InputImageHandler", "replaceHairFile fetchHair = null");
        }
    }

    public final void replaceSky(ImageInputComponent component,
                                 final OnHandleListener listener,
                                 File mediaFile,
                                 Bitmap bitmap,
                                 String tmpSkyFile) {

        // Same pattern as replaceHair: the sky layer from the processed bitmap replaces the file
        // at tmpSkyFile, and failures are only logged.
        Bitmap skyBitmap = AxisServices.Companion.getService(VenusService.class).fetchSky(bitmap);

        if (null != skyBitmap) {
            File srcSkyFile = new File(tmpSkyFile);

            FileUtils2.deleteFile(srcSkyFile);

            try (FileOutputStream outputSkyStream = new FileOutputStream(tmpSkyFile)) {
                skyBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputSkyStream);

            } catch (Exception e) {
                LogUtil.warn("InputImageHandler", "replaceSkyFile failed");
            }
        } else {
            LogUtil.e("InputImageHandler", "replaceSkyFile fetchSky = null");
        }
    }

    public final void replaceLandmark(ImageInputComponent component,
                                      final OnHandleListener listener,
                                      File mediaFile) {

        // The landmark is copied only when the result file exists; in every case the method goes
        // on to the EXIF step.
        if (mediaFile != null && mediaFile.exists()) {

            try {
                File desLandmarkFile = getLandmarkFile(mediaFile);
                // The source landmark sits next to the picked image's URI path; getLandmarkFile
                // returns null when that path is not an existing file, which skips the copy.
                File srcLandmarkFile = getLandmarkFile(new File(component.getImageUri().getPath()));
                if (srcLandmarkFile != null && srcLandmarkFile.exists()) {
                    FileUtils2.deleteFile(desLandmarkFile);
                    // desLandmarkFile is non-null here because mediaFile was checked to exist
                    // above.
                    FileUtils2.copyFile(srcLandmarkFile, desLandmarkFile);
                }
            } catch (Exception e) {
                LogUtil.warn("InputImageHandler", "replaceLandmarkFile failed");
            }
        }

        readExifThenContinue(component, listener, mediaFile);
    }

    public final void saveSegmentMask(Bitmap bitmap, File srcFile) {

        // Produces a mask from the processed bitmap; a null result means no mask file is written.
        Bitmap clothesMaskBitmap = AxisServices.Companion.getService(VenusService.class)
                .removeBackgroundWithMask(bitmap, false);

        if (clothesMaskBitmap == null) {
            return;
        }

        try {
            String name = srcFile.getName();
            // Strips the extension to name the mask file. For example, "photo.jpg" gives
            // "photo_mask.png", while ".img", whose only dot is at index 0, keeps its whole name
            // and gives ".img_mask.png".
            int index = name.lastIndexOf(".");
            if (index > 0) {
                name = name.substring(0, index);
            }
            name = name + "_mask.png";

            File outputFile = new File(srcFile.getParentFile(), name);

            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                clothesMaskBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Recycling in finally frees the mask's pixels whether or not the write succeeded, so
            // the bitmap must not be used after this method returns.
            clothesMaskBitmap.recycle();
        }
    }

    public final void replaceClothes(ImageInputComponent component,
                                     final OnHandleListener listener,
                                     File mediaFile,
                                     Bitmap bitmap,
                                     String tmpClothesFile) {

        // Same pattern as replaceHair for the clothes layer: the extracted layer overwrites
        // tmpClothesFile as PNG, and failures are only logged.
        Bitmap clothesBitmap = AxisServices.Companion.getService(VenusService.class).fetchClothes(bitmap);

        if (null != clothesBitmap) {
            File srcClothesFile = new File(tmpClothesFile);

            FileUtils2.deleteFile(srcClothesFile);

            try (FileOutputStream outputSkyStream = new FileOutputStream(tmpClothesFile)) {
                clothesBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputSkyStream);

            } catch (Exception e) {
                LogUtil.warn("InputImageHandler", "replaceClothesFile failed");
            }
        } else {
            LogUtil.e("InputImageHandler", "replaceClothesFile fetchClothes = null");
        }
    }

    public final void readExifThenContinue(@NonNull ImageInputComponent component,
                                           final OnHandleListener listener,
                                           File mediaFile) {

        // EXIF is read from component.getResultPath(), not from mediaFile; when that file is
        // missing, the chain is forwarded at once.
        File imageFile = new File(component.getResultPath());
        if (imageFile.exists()) {
            ExifRotationHelper.getInstance()
                    .asyncReadExifWithPath(imageFile.getPath(), true)
                    .subscribe(new Observer<ExifRotationHelper.ExifInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ExifRotationHelper.ExifInfo s) {
                            if (s != null) {
                                // Writes the EXIF data to a file named after the media file plus
                                // ".exif" in the same folder, for example "a.jpg.exif" next to
                                // "a.jpg".
                                ExifRotationHelper.getInstance().writeExif(s, component.getInputBean().path, mediaFile.getParent(), mediaFile.getName() + ".exif");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A read failure is only logged and the chain still continues. An
                            // observable ends with either onError or onComplete, so forwardToNext
                            // runs once per subscription.
                            LogUtil.warn("InputImageHandler", "asyncReadExifWithPath fail", e);
                            forwardToNext(component, listener);
                        }

                        @Override
                        public void onComplete() {
                            forwardToNext(component, listener);
                        }
                    });
        } else {
            forwardToNext(component, listener);
        }
    }

    // Cuts the area covered by the mask out of the image.
    public final Bitmap subtractMask(Bitmap m1, Bitmap m2) {

        // Returns null if either bitmap is null; in process, the later compress call then throws
        // and the catch reports the failure.
        if (m1 == null || m2 == null) {
            return null;
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The output is always ARGB_8888 at m1's size, whatever m1's config is, so it can hold the
        // transparency made below.
        Bitmap bm = Bitmap.createBitmap(m1.getWidth(), m1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(m1, 0, 0, paint);

        // DST_OUT scales each destination pixel's alpha by one minus the mask's alpha. A mask
        // pixel of alpha 255 leaves alpha 0, alpha 128 leaves about half, and alpha 0 leaves the
        // image unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(m2, 0, 0, paint);

        return bm;
    }

    public final File getLandmarkFile(File srcImg) {
        // Returns null for a null or missing image, so every caller checks the result before using
        // it.
        if (srcImg == null || !srcImg.exists()) {
            return null;
        }

        // The name is derived from the full absolute path through UrlStringUtils.toFileName plus
        // ".landmark", and the file sits in the image's own folder.
        return new File(srcImg.getParentFile().getAbsolutePath() + File.separator + UrlStringUtils.toFileName(srcImg.getAbsolutePath()) + ".landmark");
    }
}
