package com.bi.baseapi.media;

import android.graphics.Rect;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Image crop with a mask, answered to the fragment's onActivityResult with requestCode.
 */
public interface IVECropService {
    void startMaskCrop(Fragment fragment, Uri sourceUri, Uri outputUri, Rect maskRect, String tips, int requestCode);
}
