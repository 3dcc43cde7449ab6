/*
 * Response body whose data list holds MusicStoreNavInfo menu entries, added to the inherited
 * BasicRestResponse fields.
 */
package com.bi.musicstore.music.bean;

import androidx.annotation.Keep;

import com.ai.nuwa.common.api.bean.BasicRestResponse;
import com.bi.musicstore.music.api.MusicStoreNavInfo;

import java.util.List;

@Keep
public class GetMusicMenuRsp extends BasicRestResponse {
    public List<MusicStoreNavInfo> data;
}
