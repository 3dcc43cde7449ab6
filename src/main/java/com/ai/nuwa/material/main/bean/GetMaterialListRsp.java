/*
 * Paged material list response. The items and the total item and page counts sit under data, while
 * the page number sits at the top level.
 */
package com.ai.nuwa.material.main.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;
import com.ai.nuwa.common.api.bean.MaterialItem;

import java.util.List;

public class GetMaterialListRsp extends BasicRestResponse {

    public Data data;
    public int page;

    public static class Data {
        public List<MaterialItem> list;
        public int totalCount;
        public int totalPageCount;
    }

}
