/*
 * Adapts a no-argument lambda to BaseQuickAdapter's load-more listener, invoking it on each
 * request.
 */
package app.user.records

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多的监听器
 */
class LoadMoreCallbackListener(private val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        action()
    }


}
