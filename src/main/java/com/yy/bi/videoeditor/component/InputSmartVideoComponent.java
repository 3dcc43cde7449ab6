/*
 * Collects the videos, mp4 only, that a smart template cuts to its music. A tap on the root starts
 * a full pick, and replaceVideo picks a single video on REPLACE_REQUEST. PickedClipsComponent
 * applies both kinds of result as well as crop outputs. The static helpers let other classes read
 * the list, set the crop destination and start a video crop.
 */
package com.yy.bi.videoeditor.component;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.videoedit.input.SmartVideoClickListener;

import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Input of the videos a smart template cuts to its music (InputSmartVideoHandler). A tapped video
 * can be cropped or replaced (SmartVideoClickListener).
 */
public class InputSmartVideoComponent extends PickedClipsComponent {
    private static final String[] VIDEO_TYPES = {"mp4"};
    /**
     * Returned by replaceRequestCode, so a result on this code swaps only the clip at editIndex.
     */
    private static final int REPLACE_REQUEST = 1003;

    public InputSmartVideoComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
        super(context, parentView, id);
    }

    @Override
    ClipRow createAdapter() {
        return new SmartVideoItem(this);
    }

    @Override
    int replaceRequestCode() {
        return REPLACE_REQUEST;
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        // Between minPathCount and the number of multiPath slots; a template with no slots still
        // allows one video.
        rootView.setOnClickListener(v -> pickVideos(getFirstRequestCode(), getInputBean().minPathCount, Math.max(1, getInputBean().getMultiPath().size())));
    }

    private void pickVideos(int requestCode, int min, int max) {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        // Unlike the multi-clip input, nothing already picked is preselected, and a full pick
        // replaces the whole list.
        getMediaPicker().startMediaPickerForResult(getFragment(), 3, 0, VIDEO_TYPES, getInputBean().maxLength,
                requestCode, false, false, min, max, new ArrayList<>(), null);
    }

    /**
     * Returns the live list; a full pick swaps in a new list.
     */
    public List<UriResource> getSelectedResources() {
        return clips;
    }

    public static List<UriResource> getResourceList(InputSmartVideoComponent component) {
        return component.clips;
    }

    public static String getCropOutputPath(InputSmartVideoComponent component) {
        return component.cropPath;
    }

    public static void setCropOutputPath(InputSmartVideoComponent component, String path) {
        component.cropPath = path;
    }

    public static void startVideoCrop(InputSmartVideoComponent component, int width, int height, int maxLength, Uri source, String destination) {
        // The result comes back on the second request code and is read from cropPath, so
        // setCropOutputPath must store destination before it returns.
        component.getMediaPicker().startVideoCropperForResult(component.getFragment(), source.getPath(), destination,
                maxLength, width, height, component.getInputBean().aspectRatioType, 0, component.getSecondRequestCode());
    }

    /** Opens the picker for one video, which replaces the one at editIndex. */
    public static void replaceVideo(InputSmartVideoComponent component) {
        component.pickVideos(REPLACE_REQUEST, 1, 1);
    }

    @Override
    public boolean validate(boolean showToast) {
        // One video is enough whatever minPathCount says; with none, validation fails unless
        // ignoreValid is set.
        if (!clips.isEmpty() || getInputBean().ignoreValid) {
            return true;
        }
        if (showToast) {
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    /** The row of picked videos; a tap offers crop and replace for that video. */
    public static class SmartVideoItem extends ClipRow {
        public final InputSmartVideoComponent component;

        public SmartVideoItem(InputSmartVideoComponent component) {
            super(component);
            this.component = component;
        }

        @Override
        ImagePopWindow.OnImgPopWindowClickListener clickListener(int index) {
            return new SmartVideoClickListener(this, index);
        }
    }
}
