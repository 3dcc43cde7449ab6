/*
 * Loads one page of materials for a category and subcategory through MaterialRepository2, with a
 * fixed page size of 10. The requested page is stamped onto the response before it is posted to
 * materialListLiveData. Only page 1 can be served from cache.
 */
package app.material.main.subcategory

import androidx.lifecycle.MutableLiveData
import app.feature.marker.hc.MaterialRepository2
import app.cache.fetch.FetchResult
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.dralavo.arch.viewmodel.ViewModelCallback

class MaterialListViewModel : CacheViewModel() {
    val materialListLiveData = MutableLiveData<FetchResult<GetMaterialListRsp>>()

    fun loadMaterialList(page: Int, category: String, subCategory: String) {
        val call = MaterialRepository2.getMaterialList(page, 10, category, subCategory)
        enqueue(call, object : ViewModelCallback<FetchResult<GetMaterialListRsp>> {
            override fun onCallback(result: CacheResult<FetchResult<GetMaterialListRsp>>?) {
                // A null callback result throws here; a null data field skips the post.
                result!!.data?.let {
                    it.data?.page = page
                    materialListLiveData.value = it
                }
            }
        })
    }
}
