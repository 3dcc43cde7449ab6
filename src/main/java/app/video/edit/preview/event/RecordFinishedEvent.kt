package app.video.edit.preview.event

import tv.athena.core.sly.SlyMessage

/**
 * Bus message from the editor: a camera recording was written to recordPath.
 */
class RecordFinishedEvent(val recordPath: String?) : SlyMessage
