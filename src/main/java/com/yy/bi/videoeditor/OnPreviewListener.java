package com.yy.bi.videoeditor;

/** What the edit screen tells its host about the preview (VideoEditFragment.setOnPreviewListener). */
public interface OnPreviewListener {
    /** The preview is ready; inputComplete tells whether every required input is filled. */
    void onStartPreview(boolean inputComplete);

    /** The template needs a newer app: the user chose to upgrade. */
    void onCallUpgrade();
}
