/*
 * Sly message saying a music id was collected or uncollected, with an optional context that
 * defaults to null.
 */
package app.music.list

import tv.athena.core.sly.SlyMessage

data class MusicCollectEvent(val musicId: Long, val isCollect: Boolean, val context: Any? = null) : SlyMessage
