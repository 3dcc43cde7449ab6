/*
 * Serializes a MusicFileMeta to JSON, posts it through the VideoUploadApi that EnvHostService
 * supplies, and reduces the reply to a Boolean success flag.
 */
package app.attachment

import app.http.EnvHostService
import com.bi.basesdk.upload.Response
import com.bi.basesdk.upload.VideoUploadApi
import com.bi.basesdk.util.JsonParser
import com.bi.musicstore.music.api.MusicFileMeta
import io.reactivex.Observable
import io.reactivex.functions.Function

object AttachmentUploader : EnvHostService<VideoUploadApi>(false) {

    fun uploadAttachment(data: MusicFileMeta): Observable<Boolean> {
        val json = JsonParser.toJson(data)
        // map only converts responses that arrive, so a non-success reply emits false, while an
        // error from the api call passes through unchanged.
        return api.uploadAttachment(3, json).map(SuccessChecker)
    }

    override fun getApiClass(): Class<VideoUploadApi> {
        return VideoUploadApi::class.java
    }

    object SuccessChecker : Function<Response, Boolean> {
        override fun apply(response: Response): Boolean {
            return response.isSuccess
        }
    }

}
