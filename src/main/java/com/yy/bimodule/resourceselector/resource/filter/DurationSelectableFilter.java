/*
 * Refuses a resource of resourceType whose durationMs exceeds maxDurationMs and shows a toast with
 * the limit in whole seconds; other types, and filters with no limit, pass everything.
 */
package com.yy.bimodule.resourceselector.resource.filter;

import android.content.Context;

import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.util.List;

import c.k.b.util.ToastUtil;

/**
 * Refuses resources of the given type (2 = video) longer than maxDurationMs. A maximum of 0 or
 * less sets no limit.
 */
public class DurationSelectableFilter implements SelectableFilter {
    public int resourceType;
    public int maxDurationMs;

    public DurationSelectableFilter(int resourceType, int maxDurationMs) {
        this.resourceType = resourceType;
        this.maxDurationMs = maxDurationMs;
    }

    @Override
    public boolean selectable(Context context, List<LocalResource> selected, LocalResource resource) {
        if (resource.type != resourceType || maxDurationMs <= 0) return true;
        // Example: with max 15000, a 15000 ms video passes and a 15500 ms one is refused; a max of
        // 15500 would show 15 through integer division.
        if (resource.durationMs > maxDurationMs) {
            ToastUtil.showToastMessage("视频时长不能超过" + (maxDurationMs / 1000) + "秒");
            return false;
        }
        return true;
    }
}
