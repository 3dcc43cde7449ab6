/*
 * Response body carrying a page of MusicBean items and nextid, added to the inherited
 * BasicRestResponse fields.
 */
package com.bi.musicstore.music.bean;

import androidx.annotation.Keep;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

import java.util.List;

@Keep
public class GetMusicListRsp extends BasicRestResponse {
    public List<MusicBean> data;
    public long nextid;
}
