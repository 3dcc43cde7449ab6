/*
 * Extends BasicRestResponse with a data object whose toast field holds a list of
 * MaterialPriceInfo.
 */
package com.ai.nuwa.material.edit.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;
import com.ai.nuwa.material.edit.edit.bean.MaterialPriceInfo;

import java.util.List;

public class GetMaterialPriceInfo extends BasicRestResponse {

    public Data data;
    public static class Data {
        public List<MaterialPriceInfo> toast;
    }
}
