package com.duowan.bi.videocropper;

import c.k.b.util.FileUtil2;

/**
 * Observer for the two-pass trimAndCrop; it removes the temp file and halves reported progress.
 */
class TempFileObserver extends MyVideoCropper.FFMpegObserver {
    private final String tempPath;
    private final MyVideoCropper cropper;
    /**
     * Set once the first pass completes, so later progress values belong to the second pass.
     */
    boolean secondPass;

    public TempFileObserver(final MyVideoCropper cropper, String tempPath) {
        // Binds this inner-class instance to the given cropper so the inherited observer logic
        // uses its fields.
        cropper.super();
        this.cropper = cropper;
        this.tempPath = tempPath;
    }

    @Override
    public void onComplete() {
        // The temp file is deleted before onEnd fires, and only on completion; after an error it
        // is left in place.
        FileUtil2.deleteFile(tempPath);
        super.onComplete();
    }

    @Override
    public void onNext(Object value) {
        if (cropper.listener != null) {
            // Each pass's value is halved and the second pass's is placed after the first's half, e.g.
            // 80 reports as 40 in the first pass and as 90 in the second.
            cropper.listener.onProgress((secondPass ? 50 : 0) + (float)value / 2);
        }
    }
}
