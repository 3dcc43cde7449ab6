/*
 * Handles requestMaterial's type 0 log response by printing the error's stack trace, if any, and
 * ignoring success data.
 */
package app.material.edit.task

import app.cache.viewmodel.CacheResult
import com.ai.nuwa.common.api.bean.RestResponse
import com.dralavo.arch.viewmodel.ViewModelCallback

/**
 * 请求返回时打印错误信息
 */
object ShareResultCallback : ViewModelCallback<RestResponse<Void>> {

    override fun onCallback(result: CacheResult<RestResponse<Void>>?) {
        result?.error?.printStackTrace()
    }
}
