/*
 * Declares what a video preview holder must offer: preview start, resume and pause, export with an
 * optional watermark reported to an ExportObserver, export cancellation, and play-state and
 * visible-rect queries.
 */
package com.yy.bi.videoeditor.callback;

import android.graphics.Rect;
import android.view.View;

import video.export.ExportObserver;

import com.yy.bi.videoeditor.OnPreviewListener;

public interface BaseVideoHolder {

  void startPreview();

  void resumePreview();

  void pausePreview();

  void setOnPreviewListener(OnPreviewListener listener);

  void saveVideo(boolean hasWaterMark, ExportObserver<String> observer);

  void cancelSave();

  void setWatermarkBtnVisible(boolean needWaterMark, View.OnClickListener listener);

  boolean isPlaying();

  boolean isScrollVisibleRect(Rect rect);
}
