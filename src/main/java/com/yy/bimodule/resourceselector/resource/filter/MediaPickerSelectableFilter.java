package com.yy.bimodule.resourceselector.resource.filter;

import android.content.Context;

import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.util.List;

import c.k.b.util.ToastUtil;

/**
 * The media picker's filter, read from its one caller (MediaInputField passes the input's
 * maxLength as filter, the file types, and 3 as duration): videos must have one of fileTypes as
 * extension, and may be of any length, since the cropper trims them to filter ms; duration is the
 * mask of the types that may be picked at all (1 image, 2 video; 0 or less: all).
 */
public class MediaPickerSelectableFilter implements SelectableFilter {
    public int filter;
    public String[] fileTypes;
    public int duration;

    public MediaPickerSelectableFilter(int filter, String[] fileTypes, int duration) {
        this.filter = filter;
        this.fileTypes = fileTypes;
        this.duration = duration;
    }

    @Override
    public boolean selectable(Context context, List<LocalResource> selected, LocalResource resource) {
        if (duration > 0 && (resource.type & duration) == 0) {
            ToastUtil.showToastMessage("不支持的文件类型");
            return false;
        }
        if (resource.type == 2) {
            return new FileTypeSelectableFilter(FileTypeSelectableFilter.MODE_INCLUDE, fileTypes).selectable(context, selected, resource);
        }
        return true;
    }
}
