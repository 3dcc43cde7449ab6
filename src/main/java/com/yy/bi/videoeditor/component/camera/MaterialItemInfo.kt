/*
 * Pairs a MaterialItem with a selection flag and a download state and progress, set at creation
 * from whether MaterialPathHelper finds it downloaded.
 */
package com.yy.bi.videoeditor.component.camera

import app.util.MaterialPathHelper
import com.ai.nuwa.common.api.bean.MaterialItem
import java.io.Serializable

class MaterialItemInfo(val materialItem: MaterialItem,var selected : Boolean): Serializable {
    constructor(materialItem: MaterialItem) : this(materialItem,false)

    var downloadState: DownloadState

    /**
     * A fraction from 0 to 1, set to 1 once downloaded.
     */
    var progress: Float

    enum class DownloadState {
        DOWNLOADED,
        DOWNLOADING,
        NONE
    }

    init {
        if (MaterialPathHelper.isDownloaded(materialItem)) {
            progress = 1F
            downloadState = DownloadState.DOWNLOADED
        } else {
                progress = 0F
            downloadState = DownloadState.NONE
        }


    }
}
