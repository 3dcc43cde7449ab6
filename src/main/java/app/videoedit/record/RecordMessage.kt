package app.videoedit.record

import tv.athena.core.sly.SlyMessage

/**
 * Bus message from the camera input: open the camera and, when shouldRecord is set, start
 * recording.
 */
class RecordMessage(val shouldRecord: Boolean) : SlyMessage
