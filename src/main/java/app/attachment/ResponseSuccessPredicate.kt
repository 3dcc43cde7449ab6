/*
 * Exposes a Response's isSuccess flag two ways: as an RxJava Function for map, or as a direct
 * call.
 */
package app.attachment

import com.bi.basesdk.upload.Response
import io.reactivex.functions.Function

internal object ResponseSuccessPredicate : Function<Response, Boolean> {
    override fun apply(response: Response): Boolean {
        return isSuccessResponse(response)
    }

    fun isSuccessResponse(response: Response): Boolean {
        return response.isSuccess
    }
}
