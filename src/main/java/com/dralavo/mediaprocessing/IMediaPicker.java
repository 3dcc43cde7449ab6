/*
 * Declares the calls that open the media pickers and croppers, and the calls that read their
 * answers. Each start method takes a host Activity or Fragment and a requestCode. Each parse
 * method takes the requestCode, resultCode and Intent triple that onActivityResult receives. It
 * turns that triple into a UriResource, a list of them, a MusicBean, a String, a VideoCropResult
 * or an int. Most starts come as overloads that differ in host type or in how many options they
 * take.
 */
package com.dralavo.mediaprocessing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dralavo.mediaprocessing.bean.MediaCropOption;
import com.dralavo.mediaprocessing.bean.MusicBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.dralavo.mediaprocessing.bean.VideoCropResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the media pickers and croppers and reads their results (implemented by
 * app.media.picker.MediaPickerImpl, bound through IMediaPicker$$AxisBinder).
 */
public interface IMediaPicker {
    /**
     * The fullest Activity form of the video cropper: only it and its Fragment twin take both a
     * start time and a showCamera flag. The two Activity forms after it drop the flag, and one of
     * those also drops the start time.
     */
    void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath, long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, boolean showCamera, int requestCode);

    void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode);

    void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath, long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode);

    /**
     * Fragment hosts have only two cropper forms: this full one, and one with neither a start time
     * nor a camera flag.
     */
    void startVideoCropperForResult(Fragment fragment, String videoPath, String videoOutPath, long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, boolean showCamera, int requestCode);

    void startVideoCropperForResult(Fragment fragment, String videoPath, String videoOutPath, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode);

    List<UriResource> parseImageResults(int requestCode, int resultCode, Intent data);

    UriResource parseThirdImageResult(int requestCode, int resultCode, Intent data);

    void startImagePickerForResult(Fragment fragment, int filter, int requestCode, boolean needCamera);

    void startImagePickerForResult(Fragment fragment, int filter, int requestCode, boolean needCamera, boolean needPreview, int minSize, int maxSize, ArrayList<String> selectedItemList, ArrayList<MediaCropOption> cropOptions);

    void startImagePickerForResult(Fragment fragment, int filter, @Nullable File startLoadFile, int requestCode);

    void startMediaPickerForResult(Fragment fragment, int requestCode, @NonNull String[] filters, @NonNull int[] filterMediaType, boolean needCamera, int filterMinusStartTime, int minSize, int maxSize, boolean needCrop, int outputWidth, int outputHeight);

    void startMediaPickerForResult(Fragment fragment, int filter, int action, String[] filters, int duration, int requestCode, boolean needCamera, boolean needPreview, int minSize, int maxSize, ArrayList<String> selectedItemList, ArrayList<MediaCropOption> cropOptions);

    void startMediaPickerForResult(Fragment fragment, int filter, String[] fileTypeFilter, int duration, int requestCode, boolean needCamera, int minSize, int maxSize);

    /**
     * The single-item picker has the same parameters for an Activity host and a Fragment host,
     * with folderPath last.
     */
    void startSingleMediaPickerForResult(Activity activity, int requestCode, String[] filters, boolean showCamera, int outputWidth, int outputHeight, String folderPath);

    void startSingleMediaPickerForResult(Fragment fragment, int requestCode, String[] filters, boolean showCamera, int outputWidth, int outputHeight, String folderPath);

    void startMediaPickerForResult(Activity activity, int requestCode, String[] filters, int[] filterMediaType, boolean needCamera, int filterMinusStartTime, int minSize, int maxSize);

    /**
     * Like the Fragment form of the same shape, this one takes selectedItemList and cropOptions,
     * the latter as MediaCropOption entries.
     */
    void startMediaPickerForResult(Activity activity, int filter, int action, String[] filters, int duration, int requestCode, boolean needCamera, boolean needPreview, int minSize, int maxSize, ArrayList<String> selectedItemList, ArrayList<MediaCropOption> cropOptions);

    void startMediaPickerForResult(Activity activity, int filter, String[] fileTypeFilter, int duration, int requestCode, boolean needCamera);

    void startMediaPickerForResult(Activity activity, int filter, String[] fileTypeFilter, int duration, int requestCode, boolean needCamera, int minSize, int maxSize);

    UriResource parseVideoResult(int requestCode, int resultCode, Intent data);

    List<UriResource> parseVideoResults(int requestCode, int resultCode, Intent data);

    int parseMusicCropResult(int requestCode, int resultCode, Intent data);

    UriResource parseImageResult(int requestCode, int resultCode, Intent data);

    MusicBean parseMusicResult(int requestCode, int resultCode, Intent data);

    String parseMediaResult(int requestCode, int resultCode, Intent data);

    VideoCropResult parseVideoCropResult(int requestCode, int resultCode, Intent data);

    /**
     * The Fragment twin of the six-argument Activity form with filter, fileTypeFilter, duration,
     * requestCode and needCamera.
     */
    void startMediaPickerForResult(Fragment fragment, int filter, String[] fileTypeFilter, int duration, int requestCode, boolean needCamera);

    void startVideoPickerForResult(Fragment fragment, int videoMaxDuration, String[] fileTypeFilter, int requestCode);

    /**
     * Both hosts pass a path to this camera-less video picker, which startVideoPickerForResult
     * does not take.
     */
    void startVideoPickerWithoutCameraForResult(Fragment fragment, int videoMaxDuration, String[] fileTypeFilter, String path, int requestCode);

    void startVideoPickerWithoutCameraForResult(Activity activity, int videoMaxDuration, String[] fileTypeFilter, String path, int requestCode);

    void startMusicPickerForResult(Fragment fragment, int requestCode, String[] fileTypeFilter, int layoutId);

    /**
     * Same as the four-argument music picker, plus a from string.
     */
    void startMusicPickerForResult(Fragment fragment, int requestCode, String[] fileTypeFilter, int layoutId, String from);

    void startMusicCropperForResult(Fragment fragment, String path, String identity, int duration, String networkUrl, String musicName, int requestCode);

    void setExtras(Bundle extras);
}
