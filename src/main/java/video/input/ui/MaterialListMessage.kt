/*
 * A SlyMessage that carries a list of MaterialItemInfo entries to subscribers.
 */
package video.input.ui

import com.yy.bi.videoeditor.component.camera.MaterialItemInfo
import tv.athena.core.sly.SlyMessage

class MaterialListMessage(val materialItemList: List<MaterialItemInfo>) : SlyMessage
