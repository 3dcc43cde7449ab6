/*
 * Paged search result response in the same shape as the material list. The items and totals sit
 * under data, and the page number sits at the top level.
 */
package com.ai.nuwa.material.main.bean;

import androidx.annotation.Keep;

import com.ai.nuwa.common.api.bean.BasicRestResponse;
import com.ai.nuwa.common.api.bean.MaterialItem;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming the class, which reflection-based JSON
 * parsing depends on.
 */
@Keep
public class SearchMaterialRsp extends BasicRestResponse {

    public Data data;

    public int page;

    public static class Data {
        public List<MaterialItem> list;
        public int totalCount;
        public int totalPageCount;
    }
}
