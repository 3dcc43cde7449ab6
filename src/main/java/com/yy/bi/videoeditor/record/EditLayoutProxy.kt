/*
 * Chooses the layout and round-background id for the video edit screen. The camera variant is used
 * only when options report containCameraType; null options or anything else give the normal
 * variant. Both getters switch on getLayoutType.
 */
package com.yy.bi.videoeditor.record

import android.content.Context
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.bean.VideoEditOptions

class EditLayoutProxy(context: Context, private val options: VideoEditOptions?) {

    fun getLayoutRes(): Int {
        return when(getLayoutType()) {
            LayoutType.NORMAL ->  R.layout.ve_video_edit_fragment
            LayoutType.CAMERA -> R.layout.ve_video_edit_fragment_with_camera
        }
    }

    fun getLayoutType(): LayoutType {
        return if(options?.containCameraType() == true) {
            LayoutType.CAMERA
        } else LayoutType.NORMAL
    }

    /**
     * Both types map to the same id, so the result is never null.
     */
    fun getRoundBgId(): Int? {
        return when(getLayoutType()) {
            LayoutType.NORMAL -> R.id.video_record_round_bg
            LayoutType.CAMERA -> R.id.video_record_round_bg
        }
    }

    enum class LayoutType {
        NORMAL, CAMERA
    }
}
