/*
 * An image slot in an input form. It shows a title and a thumbnail, opens the media picker, copies
 * the picked file to a per-input "original" file, and sends that file to a cropper that writes
 * into a per-input temp display file. The first request code is used for the picker and the second
 * for the cropper, and onActivityResult routes results by those codes. When a crop succeeds, the
 * thumbnail is drawn, imageUri2 is set and the display path is stored as select data, which
 * bindData uses to restore the slot. createView must run before initWithContext and bindData,
 * because those two use the views it inflates.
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

import c.k.b.util.LogUtil;
import app.transcode.FileUtils2;
import app.transcode.SegmentCache;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.imageview.XuanCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.cropper.VEImageCropperActivity;
import com.yy.bi.videoeditor.cropper.VEMaskImageCropperActivity;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;
import com.yy.mobile.util.CommonUtils;

import java.io.File;

public class InputImageComponent extends ImageInputComponent {

  private static final String TAG = "InputImageComponent";
  public View rootView2;
  public TextView titleView2;
  public XuanCornerImageView chooseView;

  /**
   * Non-null once an image has been restored or a crop has succeeded; validate and the thumbnail's
   * click handler branch on it.
   */
  public Uri imageUri2;
  /**
   * The crop output target, or the restored select-data file after bindData.
   */
  public File displayFile;
  /*
   * 原始图片
   */
  public File originalFile2;
  /**
   * True when the picked file's path is not a SegmentCache file; only affects maskType in doCrop.
   */
  public boolean isOriginal = false;
  /**
   * Set by doCrop to the cropper's input path, not its output, and returned by getResultPath.
   */
  public String cropPath;

  public InputImageComponent(@NonNull Context context, @NonNull ViewGroup container, int index) {
    super(context, container, index);
  }

  @Override public View getView() {
    return rootView2;
  }

  @Override public void pickImage() {
    Bundle b = new Bundle();
    // The component id travels in the picker extras; the same extras are set again before the
    // result is parsed.
    b.putInt("position_in_form_list", getComponentId());
    getMediaPicker().setExtras(b);
    getMediaPicker().startImagePickerForResult(getFragment(), 3,
        SegmentCache.getCacheDir(), getFirstRequestCode());
  }

  @Override public String getResultPath() {
    return cropPath;
  }

  @Override public Uri getImageUri() {
    return imageUri2;
  }

  @Override public void createView(@NonNull Context context, @NonNull ViewGroup container) {
    rootView2 = LayoutInflater.from(context).inflate(R.layout.ve_input_img, container, false);
    titleView2 = rootView2.findViewById(R.id.title_tv);
    chooseView = rootView2.findViewById(R.id.choose_tv);
  }

  @Override public void initWithContext(@NonNull Context context) {
    // Taps on the row and title are debounced to 500 ms. Taps on the thumbnail are not debounced:
    // they open the picker until an image exists, and after that they show the replace/crop pop
    // window and remove the row's listener.
    View.OnClickListener listener = v -> {
      if (!CommonUtils.isFastClick(500)) {
        pickImage();
      }
    };
    titleView2.setOnClickListener(listener);
    rootView2.setOnClickListener(listener);
    chooseView.setOnClickListener(v -> {
      if (imageUri2 == null) {
        pickImage();
      } else {
        rootView2.setOnClickListener(null);
        showPopWindow(v);
      }
    });
  }

  @Override public void bindData(@NonNull InputBean data) {
    // Both file paths are rebuilt on every bind from the request codes and the input's extension,
    // so getInputBean must already be available.
    originalFile2 = buildOriginalFile();
    displayFile = buildTempFile();
    titleView2.setText(data.title);
    // A previous selection is restored only when selectData is a non-empty String naming a file
    // that exists. Caching is off because crops rewrite the same path.
    if (data.selectData instanceof String && !TextUtils.isEmpty((String) data.selectData)) {
      File originFile = new File((String) data.selectData);
      if (originFile.exists()) {
        displayFile = originFile;
        imageUri2 = Uri.fromFile(displayFile);
        RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);
        Glide.with(chooseView).asBitmap().load(displayFile).apply(options).into(chooseView);
        LogUtil.i(TAG, "setImageURI %s", imageUri2);
      } else {
        LogUtil.e(TAG, "Origin File Not Exist,Skip %s", originFile);
      }
    }
  }

  @Override public boolean validate(boolean toast) {
    // The check fails only when no image is chosen and the input does not ignore validation. A
    // toast is shown only when asked for.
    if (imageUri2 == null && !getInputBean().ignoreValid) {
      if (getInputBean() != null && toast) {
        VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
      }
      return false;
    }
    return true;
  }

  @Override public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // Returns false for request codes that belong elsewhere, so other components can take them.
    // Any matching code returns true, even on cancel.
    if (requestCode != getFirstRequestCode() && requestCode != getSecondRequestCode()) {
      return false;
    }
    if (requestCode == getFirstRequestCode()) {
      Bundle b = new Bundle();
      b.putInt("position_in_form_list", getComponentId());
      getMediaPicker().setExtras(b);
      UriResource resource = getMediaPicker().parseImageResult(requestCode, resultCode, data);
      if (resource == null || resource.getUri() == null) {
        return false;
      }
      Uri uri = resource.getUri();
      // Cropping prefers the saved original copy; the picked uri is used only when that copy is
      // absent.
      isOriginal = !SegmentCache.isCacheFile(uri.getPath());
      copyToOriginal(resource.getUri().getPath());
      if (originalFile2 != null && originalFile2.exists()) {
        doCrop(getInputBean(), Uri.fromFile(originalFile2));
      } else {
        doCrop(getInputBean(), resource.getUri());
      }
    } else {
      // A cancelled crop leaves the previous image untouched. If displayFile is null, the temp
      // file is rebuilt and used only if it exists and is non-empty.
      if (resultCode == Activity.RESULT_OK) {
        if (displayFile == null) {
          File tmp = buildTempFile();
          if (!tmp.exists() || tmp.length() == 0) {
            LogUtil.e(TAG, "Tmp File had destroy, Skip!");
            return true;
          } else {
            displayFile = tmp;
          }
        }
        imageUri2 = Uri.fromFile(displayFile);
        RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerCrop();
        Glide.with(chooseView).load(displayFile).apply(options).into(chooseView);
        LogUtil.i(TAG, "setImageURI %s", imageUri2);
        // The absolute path stored here is what bindData reads back as selectData.
        setSelectData(displayFile.getAbsolutePath());
        completeHandling();
      }
    }
    return true;
  }

  /**
   * Because useMaskCropper returns true, the mask cropper branch is the one that runs.
   */
  private void doCrop(InputBean inputBean, Uri coverUri) {
    if (displayFile == null) {
      displayFile = buildTempFile();
    }
    if (useMaskCropper()) {
      // The crop rectangle is the full output size declared by the input, anchored at the origin.
      Rect rect = new Rect(0, 0, inputBean.width, inputBean.height);
      File maskFile = TextUtils.isEmpty(inputBean.mask) ? null : new File(
          VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.mask));
      File maskBgFile = TextUtils.isEmpty(inputBean.maskBg) ? null : new File(
          VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.maskBg));

      Uri maskUri = (maskFile == null) ? null : Uri.fromFile(maskFile);
      Uri maskBgUri = (maskBgFile == null) ? null : Uri.fromFile(maskBgFile);

      cropPath = coverUri.getPath();

      // 0 is the default. Matching ignores case: an input of type "SegmentImage" whose file came
      // from outside the cache gets 1, "headsegmentimage" gets 2, and any file from the cache gets
      // 0.
      int maskType = 0;
      if (isOriginal && "segmentimage".equalsIgnoreCase(getInputBean().type)) {
        maskType = 1;
      } else if (isOriginal && "headsegmentimage".equalsIgnoreCase(getInputBean().type)) {
        maskType = 2;
      }

      VEMaskImageCropperActivity.startCropper(getFragment(), Uri.fromFile(new File(cropPath)),
          maskUri, maskBgUri, rect, displayFile.getAbsolutePath(), maskType,
          getSecondRequestCode());
    } else {
      VEImageCropperActivity.CropOption cropOption = new VEImageCropperActivity.CropOption();
      cropOption.aspectX = cropOption.outputX = inputBean.width;
      cropOption.aspectY = cropOption.outputY = inputBean.height;
      // Inputs with a ".jpg" extension use format 2; every other extension uses 1.
      if (inputBean.pathExtension().equals(".jpg")) {
        cropOption.outputFormat = 2;
      } else {
        cropOption.outputFormat = 1;
      }

      cropPath = coverUri.getPath();
      VEImageCropperActivity.start(getFragment(),
          coverUri,
          Uri.fromFile(displayFile),
          cropOption,
          getSecondRequestCode());
    }
  }

  /**
   * 保存原始图片
   */
  private void copyToOriginal(String cachePath) {
    // On a failed copy, the partial original copy is deleted.
    if (cachePath == null) {
      // With no source path nothing is copied, so originalFile2 keeps whatever it held before.
      return;
    }
    try {
      FileUtils2.copyFile(new File(cachePath), originalFile2);
    } catch (Exception e) {
      e.printStackTrace();
      try {
        FileUtils2.deleteFile(originalFile2);
      } catch (Exception ignored) {
      }
    }
  }

  private boolean useMaskCropper() {
    return true;
  }

  private void showPopWindow(View view) {
    // Replace re-opens the picker. Crop re-crops from the saved original when it exists, otherwise
    // from the image currently shown.
    ImagePopWindow imgPop = new ImagePopWindow(getFragment().getContext(), view);
    imgPop.setListener(new ImagePopWindow.OnImgPopWindowClickListener() {
      @Override public void onReplaceClick() {
        pickImage();
      }

      @Override public void onCropClick() {
        InputBean inputBean = getInputBean();
        Uri coverUri = (originalFile2 != null
            && originalFile2.exists()) ? Uri.fromFile(
            originalFile2) : imageUri2;
        doCrop(inputBean, coverUri);
      }
    });
  }

  private File buildOriginalFile() {
    // Both request codes and the input's extension are part of the name, e.g. codes 101 and 102
    // with ".png" give "/tmp_img_abc_original_101_102.png" under the input's resource directory.
    String filePath = "/tmp_img_abc_original_"
        + getFirstRequestCode() + "_" + getSecondRequestCode()
        + getInputBean().pathExtension();
    return new File(VideoEditOptions.getResAbsolutePath(getInputKey(), filePath));
  }

  private File buildTempFile() {
    String filePath = "/tmp_img_abc_ttt_"
        + getFirstRequestCode() + "_" + getSecondRequestCode()
        + getInputBean().pathExtension();
    return new File(VideoEditOptions.getResAbsolutePath(getInputKey(), filePath));
  }
}
