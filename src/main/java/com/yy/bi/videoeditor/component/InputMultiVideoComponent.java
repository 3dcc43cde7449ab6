/*
 * Collects several clips, videos or pictures, for a template input, with at most one per multiPath
 * slot. A tap on the root opens the picker with the current picks preselected.
 * PickedClipsComponent handles the results: the first request code replaces the list,
 * SINGLE_PICK_REQUEST replaces the clip at editIndex, and the second request code brings back a
 * crop. The static helpers let other classes read the list and the pending crop path and start a
 * video crop, an image crop or a one-clip pick.
 */
package com.yy.bi.videoeditor.component;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.videoedit.input.CropReplaceClickListener;

import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of several clips, each a video or a picture: one per slot of the template's multiPath.
 * InputMultiVideoHandler turns them into the template's videos. A tapped clip can be cropped or
 * replaced (CropReplaceClickListener).
 */
public class InputMultiVideoComponent extends PickedClipsComponent {
    private static final String[] MEDIA_TYPES = {"mp4", "jpg", "jpeg", "png"};
    /**
     * Returned by replaceRequestCode, so a result on this code replaces only the clip at
     * editIndex, not the whole list.
     */
    private static final int SINGLE_PICK_REQUEST = 1002;

    public InputMultiVideoComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
        super(context, parentView, id);
    }

    @Override
    ClipRow createAdapter() {
        return new ItemEditor(this);
    }

    @Override
    int replaceRequestCode() {
        return SINGLE_PICK_REQUEST;
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        rootView.setOnClickListener(v -> pickMedia());
    }

    public final void pickMedia() {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        ArrayList<String> selected = new ArrayList<>();
        // The paths of the current picks go to the picker as its selection list.
        for (UriResource resource : clips) {
            selected.add(resource.getUri().getPath());
        }
        // Asks for between minPathCount and the number of multiPath slots; the result arrives on
        // the first request code and replaces the whole list.
        getMediaPicker().startMediaPickerForResult(getFragment(), 3, 0, MEDIA_TYPES, getInputBean().maxLength,
                getFirstRequestCode(), false, false, getInputBean().minPathCount, getInputBean().getMultiPath().size(), selected, null);
    }

    /**
     * Returns the live list; a full pick swaps in a new list, so a reference kept across picks
     * goes stale.
     */
    public List<UriResource> getSelectedResources() {
        return clips;
    }

    public List<UriResource> getSelectedList() {
        return clips;
    }

    /** The folder the template's paths are relative to. */
    public String getConfigDir() {
        return getInputKey();
    }

    public static List<UriResource> getPickedList(InputMultiVideoComponent component) {
        return component.clips;
    }

    public static String getPendingPath(InputMultiVideoComponent component) {
        return component.cropPath;
    }

    public static void setPendingPath(InputMultiVideoComponent component, String path) {
        component.cropPath = path;
    }

    /** True for a path whose name says it is a video. */
    public static boolean isVideoPath(InputMultiVideoComponent component, String path) {
        // Only the name is looked at; a null path, or a name with no known type, gives false.
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }

    public static void cropVideoWithMask(InputMultiVideoComponent component, int width, int height, int maxLength, Uri source, String destination) {
        // The cropped video is written to destination and comes back on the second request code,
        // where it is read from cropPath, so setPendingPath must store destination before the
        // result returns.
        component.getMediaPicker().startVideoCropperForResult(component.getFragment(), source.getPath(), destination,
                maxLength, width, height, component.getInputBean().aspectRatioType, 0, component.getSecondRequestCode());
    }

    public static void cropImage(InputMultiVideoComponent component, int width, int height, Uri source, String destination) {
        ResourceImageCropActivity.CropOption options = new ResourceImageCropActivity.CropOption();
        options.aspectX = width;
        options.aspectY = height;
        options.outputX = width;
        options.outputY = height;
        // A PNG of exactly width by height; it also comes back on the second request code.
        options.outputFormat = ResourceImageCropActivity.CropOption.OUTPUT_FORMAT_PNG;
        ResourceImageCropActivity.start(component.getFragment(), source, Uri.fromFile(new File(destination)), options, component.getSecondRequestCode());
    }

    /** Opens the picker for one clip, which replaces the one at editIndex. */
    public static void triggerSinglePick(InputMultiVideoComponent component) {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", component.getComponentId());
        component.getMediaPicker().setExtras(extras);
        // Exactly one clip with an empty selection; the result comes back on SINGLE_PICK_REQUEST.
        component.getMediaPicker().startMediaPickerForResult(component.getFragment(), 3, 0, MEDIA_TYPES,
                component.getInputBean().maxLength, SINGLE_PICK_REQUEST, false, false, 1, 1, new ArrayList<>(), null);
    }

    @Override
    public boolean validate(boolean showToast) {
        // A minPathCount of 0 or less still needs one clip; with no clips, validation fails unless
        // ignoreValid is set.
        if (clips.size() >= Math.max(1, getInputBean().minPathCount) || getInputBean().ignoreValid) {
            return true;
        }
        if (showToast) {
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    /** The row of picked clips; a tap offers crop and replace for that clip. */
    public static class ItemEditor extends ClipRow {
        public final InputMultiVideoComponent owner;

        public ItemEditor(InputMultiVideoComponent owner) {
            super(owner);
            this.owner = owner;
        }

        @Override
        ImagePopWindow.OnImgPopWindowClickListener clickListener(int index) {
            return new CropReplaceClickListener(this, index);
        }
    }
}
