/*
 * Drives the material main screen and publishes its results through three LiveData fields that the
 * screen observes. loadPage is the single entry point. Page 1 also queues a cached fetch of
 * banners and categories. Every page queues a fetch of ten list items from MaterialRepository2 and
 * stamps the requested page number onto the response. computeItemSize stands apart from the
 * loading: it sizes square grid cells from the display width.
 */
package app.feature.marker.hc

import android.app.Activity
import android.util.Size
import androidx.lifecycle.MutableLiveData
import c.k.b.util.DisplayUtil
import app.cache.fetch.FetchResult
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import com.ai.nuwa.material.main.bean.GetBannerCateRsp
import com.ai.nuwa.material.main.bean.GetMaterialListRsp
import com.ai.nuwa.material.main.bean.MaterialBanner
import com.ai.nuwa.material.main.bean.MaterialCategory
import com.dralavo.arch.viewmodel.ViewModelCallback

class MaterialMainViewModel : CacheViewModel() {
    val categoriesLiveData = MutableLiveData<List<MaterialCategory>>()
    val bannersLiveData = MutableLiveData<List<MaterialBanner>>()
    val materialListLiveData = MutableLiveData<FetchResult<GetMaterialListRsp>>()

    /**
     * Page numbers start at 1, since only page 1 refreshes the banner and category LiveData.
     */
    fun loadPage(page: Int) {
        if (page == 1) {
            val call = MaterialRepository2.getBannerCategories(true)
            enqueue(call, object : ViewModelCallback<FetchResult<GetBannerCateRsp>> {
                override fun onCallback(result: CacheResult<FetchResult<GetBannerCateRsp>>?) {
                    // Unwraps three nullable levels; if any level is null, neither banners nor
                    // categories are posted.
                    result!!.data?.data?.data?.let { rsp ->
                        bannersLiveData.value = rsp.banner
                        categoriesLiveData.value = rsp.category
                    }
                }
            })
        }

        val call = MaterialRepository2.getMaterialList(page, 10)
        enqueue(call, object : ViewModelCallback<FetchResult<GetMaterialListRsp>> {
            override fun onCallback(result: CacheResult<FetchResult<GetMaterialListRsp>>?) {
                // The page is written into the response before it is posted, so observers can tell
                // a first page from an appended one.
                result!!.data?.let {
                    it.data?.page = page
                    materialListLiveData.value = it
                }
            }
        })
    }

    fun computeItemSize(activity: Activity): Size {
        val dm = activity.windowManager.defaultDisplay
        // If dpToPx(48f) returns 144 on a 1080-pixel-wide display, the cell is (1080 - 144) / 4.5
        // = 208 px, truncated toward zero.
        val cellWidth = ((dm.width - DisplayUtil.dpToPx(48f)) / 4.5F).toInt()
        return Size(cellWidth, cellWidth)
    }
}
