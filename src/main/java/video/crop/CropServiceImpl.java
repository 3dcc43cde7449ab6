/*
 * Implements the crop service by forwarding each mask-crop request unchanged to
 * VEMaskImageCropperActivity.startCropper, which starts cropping from the caller's fragment. init
 * and unInit are lifecycle hooks with empty bodies, so the class keeps no state between calls.
 */
package video.crop;

import android.graphics.Rect;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bi.baseapi.media.IVECropService;
import com.yy.bi.videoeditor.cropper.VEMaskImageCropperActivity;

import tv.athena.core.axis.AxisLifecycle;

public class CropServiceImpl implements IVECropService, AxisLifecycle {

    @Override
    public void init() {

    }

    @Override
    public void startMaskCrop(
            Fragment fragment,
            Uri sourceUri,
            Uri outputUri,
            Rect maskRect,
            String tips,
            int requestCode) {
        VEMaskImageCropperActivity.startCropper(
                fragment,
                sourceUri,
                outputUri,
                maskRect,
                tips,
                requestCode
        );
    }

    @Override
    public void unInit() {

    }
}
