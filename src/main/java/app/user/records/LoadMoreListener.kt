/*
 * Runs the supplied action every time the adapter requests more items; the action decides what to
 * load.
 */
package app.user.records

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 使用此类实现[BaseQuickAdapter.RequestLoadMoreListener]，加载更多时执行action
 */
class LoadMoreListener(private val action: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        action()
    }

}
