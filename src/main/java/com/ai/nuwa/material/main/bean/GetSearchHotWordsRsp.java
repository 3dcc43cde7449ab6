/*
 * Response whose data is a list of search hot words.
 */
package com.ai.nuwa.material.main.bean;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

import java.util.List;

public class GetSearchHotWordsRsp extends BasicRestResponse {

    public List<SearchHotWords> data;
}
