/*
 * Adapts a no-argument lambda to BaseQuickAdapter's load-more callback, running it on each
 * request.
 */
package app.feature.marker.hc

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 加载更多的监听器
 */
class FunctionLoadMoreListener(private val loadMoreAction: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        loadMoreAction.invoke()
    }
}
