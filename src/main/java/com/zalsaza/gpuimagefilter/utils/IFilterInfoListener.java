/*
 * Callback that receives a filter id together with its FilterItem.
 */
package com.zalsaza.gpuimagefilter.utils;

import app.filter.params.FilterItem;

public interface IFilterInfoListener {
    public void onFilterInfo(int id, FilterItem filterItem);
}
