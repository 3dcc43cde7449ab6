/*
 * Response body whose data field holds a list of TTSResult entries, kept by @Keep so shrinking
 * tools leave it alone.
 */
package com.yy.bi.videoeditor.util.tts;

import androidx.annotation.Keep;

import com.ai.nuwa.common.api.bean.BasicRestResponse;

import java.util.List;

@Keep
public class GetTTSRsp extends BasicRestResponse {
    public List<TTSResult> data;
}
