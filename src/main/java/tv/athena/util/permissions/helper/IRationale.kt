package tv.athena.util.permissions.helper

import android.content.Context
import tv.athena.util.permissions.request.IRequestExecutor

/**
 * 权限拒绝重试回调
 */
interface IRationale<T> {

    /**
     * 展示权限重试回调
     * @param context 上下文
     * @param data 保存的数据
     * @param executor 权限请求回调
     */
    fun showRationale(context: Context, data: T, executor: IRequestExecutor)
}
