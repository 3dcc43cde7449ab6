/*
 * Groups upload infos with mutable progress and with finished and session flags, which both
 * default to false.
 */
package app.upload

data class UploadResult(val infos: List<UploadInfo>, var progress: Int, var isFinished: Boolean = false, var isGetSession: Boolean = false)
