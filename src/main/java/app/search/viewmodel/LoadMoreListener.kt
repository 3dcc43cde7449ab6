/*
 * Adapts a Kotlin lambda to the adapter's load-more callback, running it on every request.
 */
package app.search.viewmodel

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreListener(private val loadMoreAction: () -> Unit) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        loadMoreAction()
    }
}
