/*
 * Backs the feedback screen with two LiveData outputs, fed by tasks run through
 * CacheViewModel.enqueue. requestImagePath copies a picked image URI into a PNG in the cache
 * directory and posts its path, or null if any step fails. submitFeedback wraps the form data in a
 * FeedbackCall and posts whether it finished with code 0.
 */
package app.feedback

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.cache.task.RxTaskRunner
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import app.support.util.CacheDirUtils
import com.dralavo.arch.viewmodel.ViewModelCallback
import io.reactivex.Single
import c.k.b.util.FileUtil2

class FeedbackViewModel : CacheViewModel() {
    val imagePathData: MutableLiveData<String> = MutableLiveData()
    val submitSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun requestImagePath(context: Context, uri: Uri) {
        enqueue(Single.just(uri)
            .map { saveImageToFile(context, it) }, object : ViewModelCallback<String?> {
            override fun onCallback(result: CacheResult<String?>?) {
                imagePathData.value = result?.data
            }

        })
    }

    private fun saveImageToFile(context: Context, uri: Uri): String? {
        return runCatching {
            // inSampleSize 1 decodes at full resolution, so a large image is held whole in memory
            // before it is saved.
            val bitmap = context.contentResolver.openInputStream(uri).use { stream ->
                BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply {
                    inSampleSize = 1
                    inJustDecodeBounds = false
                })
            }
            // Files go into image/ under the cache directory and are named by the current time in
            // milliseconds.
            var file = CacheDirUtils.getCacheDir(context).toString() + "/image/${System.currentTimeMillis()}.png"
            FileUtil2.saveBitmap(bitmap, file, android.graphics.Bitmap.CompressFormat.PNG, 100)
            file
        }.getOrNull()
    }

    fun submitFeedback(feedbackType: String, content: String, screenshotPaths: List<String>,
                       contacts: String) {
        enqueue(
            RxTaskRunner.run(
                FeedbackCall(
                    FeedbackRequest(
                        feedbackType, content, screenshotPaths, contacts
                    )
                )
            ), object : ViewModelCallback<FeedbackResult?> {
                override fun onCallback(result: CacheResult<FeedbackResult?>) {
                    // False covers both the negative failure codes and a missing result.
                    submitSuccess.value = result.data?.code == 0
                }
            }
        )
    }

}
