/*
 * Loads paged material records through CacheViewModel.enqueue and publishes each result that has
 * data to LiveData. loadRecords uses the buy-record fetch and posts to records, while
 * loadMoreRecords uses the make-record fetch and posts to moreRecords. Before posting, each
 * callback stamps the requested page onto the response so observers can tell which page arrived.
 */
package app.user.records

import androidx.lifecycle.MutableLiveData
import app.cache.fetch.FetchResult
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import app.auth.UserRepository
import com.ai.nuwa.user.bean.GetUserMaterialRecordRsp
import com.dralavo.arch.viewmodel.ViewModelCallback

class UserMaterialRecordViewModel : CacheViewModel() {

    val records = MutableLiveData<FetchResult<GetUserMaterialRecordRsp>>()

    val moreRecords = MutableLiveData<FetchResult<GetUserMaterialRecordRsp>>()

    fun loadRecords(page: Int) {
        enqueue(UserRepository.fetchBuyMaterialRecords(page),
                object : ViewModelCallback<FetchResult<GetUserMaterialRecordRsp>> {

                    override fun onCallback(result: CacheResult<FetchResult<GetUserMaterialRecordRsp>>) {
                        // A result that carries only an error leaves the LiveData unchanged.
                        result.data?.let {
                            // When the FetchResult has no response body, the page stamp is
                            // skipped, but the result is still posted.
                            it.data?.page = page
                            records.value = it
                        }
                    }

                })
    }

    fun loadMoreRecords(page: Int) {
        enqueue(UserRepository.fetchMakeMaterialRecords(page),
                object : ViewModelCallback<FetchResult<GetUserMaterialRecordRsp>> {

                    override fun onCallback(result: CacheResult<FetchResult<GetUserMaterialRecordRsp>>) {

                        result.data?.let {
                            it.data?.page = page
                            moreRecords.value = it
                        }

                    }
                })
    }

}
