/*
 * Declares a kept service interface that an activity calls to open the result page for a material
 * item and a local video file path.
 */
package com.bi.basesdk.localresult;

import android.app.Activity;

import androidx.annotation.Keep;

import com.ai.nuwa.common.api.bean.MaterialItem;

@Keep
public interface IMaterialResultService {
    /**
     * 跳转本地视频生视频视频结果页
     */
    void launchLocalVideoResult(Activity activity, MaterialItem materialItem, String localVideoPath);
}
