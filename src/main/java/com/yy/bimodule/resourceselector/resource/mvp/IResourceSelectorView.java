package com.yy.bimodule.resourceselector.resource.mvp;

import com.yy.bimodule.resourceselector.resource.loader.LocalResourceFolder;

import java.util.List;

/**
 * What the resource presenter drives on its screen.
 */
public interface IResourceSelectorView {
    void showLoadingView();

    void hideLoadingView();

    boolean isDestroy();

    void showData(List<LocalResourceFolder> folders);
}
