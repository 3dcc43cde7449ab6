/*
 * Response body carrying both a banner list and a category list, nested under data.
 */
package com.ai.nuwa.material.main.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

import java.util.List;

public class GetBannerCateRsp extends BasicRestResponse {

    public Data data;

    public static class Data {
        public List<MaterialBanner> banner;
        public List<MaterialCategory> category;
    }
}
