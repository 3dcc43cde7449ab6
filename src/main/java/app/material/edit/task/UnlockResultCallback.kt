/*
 * Handles requestMaterialWithMode's type 1 or 2 log response, printing any error's stack trace and
 * ignoring success data.
 */
package app.material.edit.task

import app.cache.viewmodel.CacheResult
import com.ai.nuwa.common.api.bean.RestResponse
import com.dralavo.arch.viewmodel.ViewModelCallback

/**
 * 请求返回时打印错误信息
 */
object UnlockResultCallback : ViewModelCallback<RestResponse<Void>> {

    override fun onCallback(result: CacheResult<RestResponse<Void>>?) {
        result?.error?.printStackTrace()
    }
}
