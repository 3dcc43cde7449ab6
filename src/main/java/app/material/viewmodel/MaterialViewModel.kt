/*
 * Fetches recommended materials for a material id and exposes them as read-only LiveData. A
 * loading flag drops calls made while a request is pending, and the callback clears it. On
 * completion the response's list is posted, or null when no response came back, so observers must
 * handle null.
 */
package app.material.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.viewmodel.AppCacheViewModel
import app.cache.viewmodel.CacheResult
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.api.bean.RestResponse
import com.ai.nuwa.material.edit.MaterialRepository
import com.dralavo.arch.viewmodel.ViewModelCallback

class MaterialViewModel(application: Application) : AppCacheViewModel(application) {

    private val materials = MutableLiveData<List<MaterialItem>>()

    private var loading = false

    fun loadMaterial(materialId: String) {
        // A second call during a pending request is dropped rather than queued, even for a
        // different materialId.
        if (loading) return
        loading = true

        enqueue(MaterialRepository.getRecommendedMaterialList(materialId),
                object : ViewModelCallback<RestResponse<List<MaterialItem>>> {
                    override fun onCallback(result: CacheResult<RestResponse<List<MaterialItem>>>) {
                        loading = false
                        if (result.data != null) {
                            // The inner list may itself be null and is forwarded as is. postValue
                            // lets this callback run on any thread.
                            materials.postValue(result.data.data)
                        } else {
                            materials.postValue(null)
                        }
                    }
                })
    }

    fun getMaterials(): LiveData<List<MaterialItem>> {
        return materials
    }

}
