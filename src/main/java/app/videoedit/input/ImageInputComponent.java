/*
 * Form component that lets the user pick, crop and show one image for a template input, and stores
 * the resulting file path as the input's selected data. Tapping the row starts the media picker
 * with the first request code. onActivityResult then keeps an uncropped copy in originalFile and
 * opens a cropper, a mask cropper if the input names a readable mask file. The cropper writes to
 * imageFile and returns with the second request code, and an OK crop result shows imageFile,
 * stores its path and calls completeHandling. Results flagged as third-party avatars skip cropping
 * and are applied directly. bindData must run before picking, because it creates the working files
 * under the input's resource directory.
 */
package app.videoedit.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import statistic.wellato.StatisticManager;
import app.log.Logger;
import app.transcode.FileUtils2;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.imageview.XuanCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.dralavo.venus.VenusService;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.cropper.VEImageCropperActivity;
import com.yy.bi.videoeditor.cropper.VEMaskImageCropperActivity;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;
import com.yy.mobile.util.CommonUtils;

import java.io.File;
import java.io.Serializable;

import app.axis.AxisServices;

import c.k.b.util.FileUtil2;
import c.k.b.util.DisplayUtil;

/**
 * 图片控件组件 （用户输入图片）
 * 这个组件负责将用户输入的图片转换成模板相关的图片选项
 */
public class ImageInputComponent extends BaseEditComponent<String> {

    /**
     * Boolean intent extra that marks a picker result as a third-party avatar; isThirdAvatarResult
     * reads it.
     */
    public static String useThirdAvatarKey = "use_third_avatar";

    public View rootView;
    public TextView titleView;
    public TextView tipsView;
    public XuanCornerImageView imageView;

    /**
     * Stays null until an image is shown; validate and the thumbnail click use it to tell whether
     * an image is set.
     */
    public Uri imageUri;
    /**
     * imageFile is the crop output and the shown image; originalFile keeps an uncropped copy of
     * the last pick so a later crop can start again from it.
     */
    public File imageFile;
    public File originalFile;

    /**
     * Holds the source path of the last crop, or the copied file path after a third-party avatar
     * result.
     */
    public String resultPath;

    public ImageInputComponent(@NonNull Context appContext, @NonNull ViewGroup container, int id) {
        super(appContext, container, id);
    }

    public final void showImageMenu(View view) {
        // Crop reopens the cropper on the uncropped copy while it exists, else on the shown image;
        // Replace starts a new pick.
        new ImagePopWindow(getFragment().getContext(), view).setListener(new ImagePopWindow.OnImgPopWindowClickListener() {
            @Override
            public void onCropClick() {
                InputBean inputBean = getInputBean();
                Uri uri;
                if (originalFile != null && originalFile.exists()) {
                    uri = Uri.fromFile(originalFile);
                } else {
                    uri = imageUri;
                }
                startCrop(inputBean, uri);
            }

            @Override
            public void onReplaceClick() {
                pickImage();
            }
        });
    }

    @Override
    public View getView() {
        return rootView;
    }

    public void pickImage() {
        if (isThirdAvatarUsed()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        // Picks come back with the first request code, which onActivityResult uses to tell a pick
        // from a crop result.
        getMediaPicker().startImagePickerForResult(getFragment(), 3, getFirstRequestCode(), false);
    }

    public String getResultPath() {
        return resultPath;
    }

    /**
     * Both working-file names embed the two request codes, so each component gets its own files;
     * with codes 7 and 8 and a .png input the uncropped copy is /tmp_img_abc_original_7_8.png
     * under the input's resource directory.
     */
    public final File createOriginalFile() {
        return new File(
                VideoEditOptions.getResAbsolutePath(getInputKey(),
                        "/tmp_img_abc_original_"
                                + (int) getFirstRequestCode()
                                + "_"
                                + (int) getSecondRequestCode()
                                + getInputBean().pathExtension()));
    }

    /**
     * Same naming as createOriginalFile with a different prefix; this file receives the crop
     * output.
     */
    public final File createTmpFile() {
        return new File(
                VideoEditOptions.getResAbsolutePath(getInputKey(),
                        "/tmp_img_abc_ttt_"
                                + (int) getFirstRequestCode()
                                + "_"
                                + (int) getSecondRequestCode()
                                + getInputBean().pathExtension()));
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public final boolean hasMaskFile() {
        InputBean inputBean = getInputBean();
        // A missing or empty mask name means a plain crop; a named mask file that does not exist
        // or cannot be read also falls back to the plain cropper.
        if (inputBean.mask == null || inputBean.mask.length() <= 0) {
            return false;
        }
        File f = new File(VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.mask));
        if (f.exists() && f.canRead()) {
            return true;
        }
        return false;
    }

    public final boolean isThirdAvatarUsed() {
        // The flag counts only while the fragment and input are present, so it reads false before
        // the component is bound.
        return getFragment() != null && getInputBean() != null && getInputBean().useThirdAvatar > 0;
    }

    public final void resizeImageView() {
        // Sets the thumbnail to 48dp square; callers do this only for the first image, while
        // imageUri is still null.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = DisplayUtil.dpToPx(48f);
        params.height = DisplayUtil.dpToPx(48f);
    }

    @Override
    public void createView(@NonNull Context appContext, @NonNull ViewGroup container) {
        rootView = LayoutInflater.from(appContext).inflate(R.layout.ve_input_img, container, false);
        titleView = rootView.findViewById(R.id.title_tv);
        imageView = rootView.findViewById(R.id.choose_tv);
        tipsView = rootView.findViewById(R.id.tipsTv);
    }

    /**
     * Keeps a copy of the picked image in originalFile, so originalFile must already be set by
     * bindData. If the copy fails, the partial original copy is deleted and delete errors are ignored.
     */
    public final void copyToOriginalFile(String srcPath) {
        if (srcPath == null) {
            return;
        }
        try {
            FileUtils2.copyFile(new File(srcPath), originalFile);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                FileUtils2.deleteFile(originalFile);
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void initWithContext(@NonNull Context appContext) {
        // Title and row taps share a 500 ms fast-click guard and log a statistic event; the
        // thumbnail has its own listener below.
        View.OnClickListener clickListener = v -> {
        if (!CommonUtils.isFastClick(500L)) {
            pickImage();
            StatisticManager.INSTANCE.onEvent("50000", "0002");
        }
    };
        titleView.setOnClickListener(clickListener);

        rootView.setOnClickListener(clickListener);

        // With no image set, a thumbnail tap picks one; once set, it opens the crop/replace menu
        // and removes the row's click handler, so a row tap no longer starts the picker.
        imageView.setOnClickListener(v -> {
            if (imageUri == null) {
                pickImage();
            } else {
                rootView.setOnClickListener(null);
                showImageMenu(v);
            }
        });
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        // Both working files are recreated from the request codes on every bind, before any
        // earlier selection is restored.
        originalFile = createOriginalFile();
        imageFile = createTmpFile();

        titleView.setText(inputBean.title);
        tipsView.setText(inputBean.tips);
        // A stored selection path is restored only if that file still exists; it becomes
        // imageFile, so a later crop writes its output over that same file.
        if (inputBean.selectData instanceof String && !TextUtils.isEmpty((String) inputBean.selectData)) {
            File originFile = new File((String) inputBean.selectData);
            if (originFile.exists()) {//说明已经有图片了
                imageFile = originFile;
                if (imageUri == null) {
                    resizeImageView();
                }
                imageUri = Uri.fromFile(originFile);


                // Memory and disk caches are skipped because the same paths are rewritten by each
                // crop, and a cache keyed on the path could show the previous image.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true);
                Glide.with(imageView)
                        .asBitmap()
                        .load(imageFile)
                        .apply(requestOptions)
                        .into(imageView);
                tipsView.setVisibility(View.GONE);

                Logger.info("InputImageComponent", "setImageURI %s", imageUri);
            } else {
                Logger.error("InputImageComponent", "Origin File Not Exist,Skip %s", originFile);
            }
        }
    }

    @Override
    public boolean validate(boolean needHint) {
        // ignoreValid lets an empty input pass; otherwise an error toast with the input's tips is
        // shown only when needHint is set.
        if (imageUri != null || getInputBean().ignoreValid) {
            return true;
        }
        if (getInputBean() != null && needHint) {
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns false for request codes this component does not own, so the host can offer the
        // result elsewhere; owned codes return true except a pick result with no usable URI.
        if (requestCode != getFirstRequestCode() && requestCode != getSecondRequestCode()) {
            return false;
        }
        if (requestCode == getFirstRequestCode()) {
            // A third-party avatar result is used as is with no crop; any other pick is copied to
            // originalFile and sent to the cropper.
            if (isThirdAvatarUsed() && isThirdAvatarResult(data)) {
                UriResource r = getMediaPicker().parseThirdImageResult(requestCode, resultCode, data);
                if (r == null || r.getUri() == null) {
                    return false;
                }
                applyThirdResult(r);
            } else {
                // The picker extras carrying the form position are set again before parsing,
                // matching what pickImage set before the pick.
                Bundle extras = new Bundle();
                extras.putInt("position_in_form_list", getComponentId());
                getMediaPicker().setExtras(extras);
                UriResource r = getMediaPicker().parseImageResult(requestCode, resultCode, data);
                if (r == null || r.getUri() == null) {
                    return false;
                } else {
                    copyToOriginalFile(r.getUri().getPath());
                    startCrop(getInputBean(), r.getUri());
                }
            }
        } else {
            // A cancelled or failed crop changes nothing and still counts as handled.
            if (resultCode == Activity.RESULT_OK) {
                // imageFile is normally set by startCrop; if it is null the expected crop output
                // is looked up again, and a missing or empty file ends handling with nothing
                // shown.
                if (imageFile == null) {
                    File file = createTmpFile();
                    if (!file.exists() || file.length() == 0) {
                        Logger.error("InputImageComponent", "Tmp File had destroy, Skip!");
                        return true;
                    }
                    imageFile = file;
                }
                if (imageUri == null) {
                    resizeImageView();
                }
                imageUri = Uri.fromFile(imageFile);

                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .centerCrop();
                Glide.with(imageView)
                        .load(imageFile)
                        .apply(requestOptions)
                        .into(imageView);

                Logger.info("InputImageComponent", "setImageURI %s", imageUri);

                tipsView.setVisibility(View.GONE);
                // Storing the absolute path as select data is what bindData reads back to restore
                // the image later.
                setSelectData(imageFile.getAbsolutePath());
                completeHandling();
            }
        }
        return true;
    }

    public final void startCrop(InputBean inputBean, Uri sourceUri) {
        // Uses the tmp file when no output file is set yet; a file restored by bindData is reused
        // as the output.
        if (imageFile == null) {
            imageFile = createTmpFile();
        }

        if (hasMaskFile()) {
            // The mask cropper gets the input's width and height as the source rectangle, the mask
            // file, a background URI only when maskBg is set, and imageFile's path as output.
            Rect maskSourceRect = new Rect(0, 0, inputBean.width, inputBean.height);
            File maskFile = new File(VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.mask));
            File maskBgFile = TextUtils.isEmpty(inputBean.maskBg) ?
                    null :
                    new File(VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.maskBg));
            Uri maskUri = null;
            if (maskBgFile != null) {
                maskUri = Uri.fromFile(maskBgFile);
            }
            // resultPath records the crop source, not the output written to imageFile.
            resultPath = sourceUri.getPath();
            VEMaskImageCropperActivity.startCropper(getFragment(),
                    sourceUri, Uri.fromFile(maskFile), maskUri, maskSourceRect,
                    imageFile.getAbsolutePath(),
                    getSecondRequestCode());
        } else {
            VEImageCropperActivity.CropOption cropOption = new VEImageCropperActivity.CropOption();
            // Aspect and output size both equal the input's size, so an input of 720 by 1280 gives
            // a 9:16 crop written at 720x1280.
            cropOption.aspectX = inputBean.width;
            cropOption.aspectY = inputBean.height;
            cropOption.outputX = inputBean.width;
            cropOption.outputY = inputBean.height;
            // Output format code 2 is chosen only for a .jpg extension; every other extension gets
            // code 1.
            if (inputBean.pathExtension().equals(".jpg")) {
                cropOption.outputFormat = 2;
            } else {
                cropOption.outputFormat = 1;
            }
            resultPath = sourceUri.getPath();
            VEImageCropperActivity.start(getFragment(),
                    sourceUri,
                    Uri.fromFile(imageFile),
                    cropOption,
                    getSecondRequestCode());
        }
    }

    public final boolean isThirdAvatarResult(Intent data) {
       return data != null && data.getBooleanExtra(useThirdAvatarKey, false);
    }

    public final void applyThirdResult(UriResource r) {
        // Any exception stops the remaining steps and is only printed, so the image may not be
        // shown and completeHandling is not called.
        try {
            // The avatar is copied into both working files, so the Crop menu later starts from the
            // uncropped copy.
            copyToOriginalFile(r.getUri().getPath());
            File tmpFile = new File(r.getUri().getPath());
            imageFile = createTmpFile();
            FileUtil2.copyFile(tmpFile, imageFile);

            if (imageUri == null) {
                resizeImageView();
            }
            imageUri = Uri.fromFile(imageFile);
            // Unlike the crop path, resultPath here is the copied file itself.
            resultPath = imageFile.getAbsolutePath();

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .centerCrop();
            Glide.with(imageView)
                    .load(imageFile)
                    .apply(requestOptions)
                    .into(imageView);

            tipsView.setVisibility(View.GONE);
            setSelectData(imageFile.getAbsolutePath());
            completeHandling();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean detectFace(String path, String... otherPath) {
        // Delegates to VenusService.detectFaceData, obtained through AxisServices, with the same
        // arguments.
        return AxisServices.Companion.getService(VenusService.class).detectFaceData(path, otherPath);
    }
}
