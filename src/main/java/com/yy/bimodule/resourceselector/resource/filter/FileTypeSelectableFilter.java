/*
 * Checks a resource's path against a list of extensions, ignoring case, and lets it through or
 * refuses it by mode. Any refusal shows a toast; the selected list and context are not used.
 */
package com.yy.bimodule.resourceselector.resource.filter;

import android.content.Context;

import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.util.List;
import java.util.Locale;

import c.k.b.util.ToastUtil;

/**
 * Mode 1 lets only the given file extensions through, mode 2 refuses them. A null or empty list
 * lets everything through.
 */
public class FileTypeSelectableFilter implements SelectableFilter {
    public static final int MODE_INCLUDE = 1;
    public static final int MODE_EXCLUDE = 2;

    public int mode;
    public String[] types;

    public FileTypeSelectableFilter(int mode, String... types) {
        this.mode = mode;
        this.types = types;
    }

    @Override
    public boolean selectable(Context context, List<LocalResource> selected, LocalResource resource) {
        if (types == null || types.length == 0) return true;
        boolean matches = matches(resource.path);
        // Exclude mode inverts the match result.
        boolean ok = mode == MODE_EXCLUDE ? !matches : matches;
        if (!ok) {
            ToastUtil.showToastMessage("不支持的文件类型");
        }
        return ok;
    }

    public boolean matches(String path) {
        // A null path matches nothing, so include mode refuses it and exclude mode lets it
        // through.
        if (path == null) return false;
        String lower = path.toLowerCase(Locale.US);
        for (String type : types) {
            // Example: type "MP4" matches "/a/clip.mp4". Null and empty entries are skipped.
            if (type != null && !type.isEmpty() && lower.endsWith(type.toLowerCase(Locale.US))) {
                return true;
            }
        }
        return false;
    }
}
