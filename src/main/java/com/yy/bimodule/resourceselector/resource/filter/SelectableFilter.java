package com.yy.bimodule.resourceselector.resource.filter;

import android.content.Context;

import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.io.Serializable;
import java.util.List;

/**
 * Decides whether a resource may be picked; a filter that refuses tells the user why.
 */
public interface SelectableFilter extends Serializable {
    boolean selectable(Context context, List<LocalResource> selected, LocalResource resource);
}
