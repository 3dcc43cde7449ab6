package app.video.edit.preview.event

import tv.athena.core.sly.SlyMessage

/**
 * Bus message from the camera input to the editor: open the camera and, when shouldStartRecord
 * is set, start recording.
 */
class RecordStartEvent(private val startRecord: Boolean) : SlyMessage {
    fun shouldStartRecord(): Boolean = startRecord
}
