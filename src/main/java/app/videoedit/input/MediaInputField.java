/*
 * Extends the video input so the user can pick either an mp4 clip or an image, crop it, and use
 * the result as the input's file. A click opens the media picker under the first request code.
 * That result starts the video cropper for mp4 files or the image cropper otherwise. Both croppers
 * answer under the second request code and write to a path under the input key built from both
 * codes. The second result stores the path and then calls completeHandling. For video it also
 * loads a thumbnail from a frame; for an image it shows the png itself.
 */
package app.videoedit.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import c.k.b.util.StringUtil;
import app.media.process.tool.MediaInfo2;
import app.media.process.tool.MediaInfoHelper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.cropper.VEImageCropperActivity;
import com.yy.mobile.util.CommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

import c.k.b.util.DisplayUtil;

/**
 * 视频类型组件
 */
public class MediaInputField extends VideoInputField {
    /**
     * The clip as picked, before cropping. It is used in place of the crop output when the cropper
     * wrote no file.
     */
    public String pickedPath;

    public MediaInputField(
            @NonNull Context context,
            @NonNull ViewGroup container,
            int componentId) {
        super(context, container, componentId);
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 500 ms of the last one are ignored, so the picker does not open
                // twice.
                if(CommonUtils.isFastClick(500L)){
                    return;
                }
                // 在startActivityResult后收到activity result结果的回调中，需要获取最初创建组件时的id值。
                Bundle compIdBundle = new Bundle();
                compIdBundle.putInt("position_in_form_list", getComponentId());
                getMediaPicker().setExtras(compIdBundle);
                getMediaPicker().startMediaPickerForResult(getFragment(), getInputBean().maxLength, getInputBean().maxLength, new String[]{"mp4"}, 3, getFirstRequestCode(), false, false, 1, 9, new ArrayList<String>(), null);
            }
        };
        rootView.setOnClickListener(clickListener);
    }

    public final void cropVideo(String path){
        pickedPath = path;
        // For example, request codes 5 and 6 give "video_wtp5_6.mp4" under the input key's
        // directory.
        selectedPath = VideoEditOptions.getResAbsolutePath(getInputKey(), "video_wtp" + (int) getFirstRequestCode() + "_" + (int) getSecondRequestCode() + ".mp4");
        InputBean inputBean = getInputBean();
        int cropWidth = inputBean.width;
        int cropHeight = inputBean.height;
        // 模板素材的宽、高都与配置不同时，改用素材本身的尺寸
        MediaInfo2 mi = MediaInfoHelper.getMediaInfo(VideoEditOptions.getResAbsolutePath(getInputKey(), inputBean.path),false);
        if(mi != null) {
            int width = mi.width;
            int height = mi.height;
            // Both sides must differ. For example, a 720x1280 template with a 720x960 clip keeps
            // 720x1280 because the widths match, while a 1080x1920 clip switches the crop to
            // 1080x1920.
            if(width != cropWidth && height != cropHeight) {
                cropWidth = width;
                cropHeight = height;
            }
        }

        // The cropper's result comes back under the second request code and is handled in
        // onActivityResult.
        getMediaPicker().startVideoCropperForResult(getFragment(), path, selectedPath, inputBean.maxLength, cropWidth, cropHeight, getInputBean().aspectRatioType, 0, getSecondRequestCode());
    }

    public final boolean isMp4(String path){
        return path != null && path.toLowerCase().endsWith(".mp4");
    }

    public final VEImageCropperActivity.CropOption buildCropOption(InputBean inputBean) {
        VEImageCropperActivity.CropOption cropOption = new VEImageCropperActivity.CropOption();
        // Aspect and output both use the input's size, so a 720x1280 input gives a 9:16 crop saved
        // at 720x1280 pixels.
        cropOption.aspectX = inputBean.width;
        cropOption.aspectY = inputBean.height;
        cropOption.outputX = inputBean.width;
        cropOption.outputY = inputBean.height;
        cropOption.outputFormat = 1;
        return cropOption;
    }

    public final void cropImage(String sourcePath) {
        // Image crops get a png name built from the same two request codes, so this path does not
        // end in .mp4. onActivityResult tells the two kinds apart that way.
        selectedPath = VideoEditOptions.getResAbsolutePath(getInputKey(), "video_img_wtp" + (int) getFirstRequestCode() + "_" + (int) getSecondRequestCode() + ".png");
        VEImageCropperActivity.start(getFragment(), Uri.fromFile(new File(sourcePath)), Uri.fromFile(new File(selectedPath)), buildCropOption(getInputBean()), getSecondRequestCode());
    }

    @Override
    public String getSelectedPath() {
        return selectedPath;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes that belong to other components return false, so they can be handled
        // elsewhere.
        if(requestCode == getFirstRequestCode() || requestCode == getSecondRequestCode()) {
            if (requestCode == getFirstRequestCode()) {
                Bundle compIdBundle = new Bundle();
                compIdBundle.putInt("position_in_form_list", getComponentId());
                getMediaPicker().setExtras(compIdBundle);
                String sourcePath = getMediaPicker().parseMediaResult(requestCode, resultCode, data);
                if (sourcePath != null && sourcePath.length() > 0) {
                    if (isMp4(sourcePath)) {
                        cropVideo(sourcePath);
                    } else {
                        cropImage(sourcePath);
                    }
                } else {
                    // A null or empty picker result starts no cropper and reports the request as
                    // not handled.
                    return false;
                }
            } else {
                // Either condition is enough, so a RESULT_OK counts even when parseVideoCropResult
                // returns null.
                if(getMediaPicker().parseVideoCropResult(requestCode, resultCode, data) != null || resultCode == Activity.RESULT_OK) {
                    if(!StringUtil.isBlank(selectedPath)){
                        if(isMp4(selectedPath)) {
                            // A crop without a region writes no file: the picked clip is kept.
                            if(!new File(selectedPath).exists()) {
                                selectedPath = pickedPath;
                            }
                            setSelectData(selectedPath);
                            loadThumbnail();

                            completeHandling();
                            // Returns early so completeHandling runs only once for a video.
                            return true;
                        }else{
                            // The cropped png is shown directly at 48dp square, with no frame
                            // extraction.
                            thumbnailView.setImageURI(Uri.fromFile(new File(selectedPath)));
                            ViewGroup.LayoutParams lp = thumbnailView.getLayoutParams();
                            lp.width = DisplayUtil.dpToPx(48.0F);
                            lp.height = DisplayUtil.dpToPx(48.0F);

                            tipsView.setVisibility(View.GONE);
                        }
                    }

                    // Reached after an image crop, or when selectedPath is blank.
                    completeHandling();
                }
            }
            // Both of this component's request codes count as handled, whether or not the crop
            // succeeded.
            return true;
        }
        return false;
    }
}
