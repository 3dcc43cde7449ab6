/*
 * Drives loading of a material's resource package and the reports sent while a local video is
 * edited. downloadAndUnzipResource writes LoadStatus values into loadStatus at start, on each
 * progress tick and on completion. It keeps the returned Cancelable so cancelLoad can stop the
 * job. The report methods enqueue MaterialRepository calls whose callbacks only print errors or
 * log data. unlockInBackground reads the same per-biId share-unlock preference that
 * ShareUnlockTask writes, and ShareUnlockTask also clears unlockInProgress.
 */
package app.material.edit.task

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.cache.viewmodel.AppCacheViewModel
import app.support.util.DeviceUtils2
import app.user.UserHelper
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.material.edit.MaterialRepository
import com.ai.nuwa.material.edit.bean.LoadStatus
import com.dralavo.arch.viewmodel.Cancelable
import com.dralavo.arch.viewmodel.ViewModelCallback
import com.dralavo.commonutil.util.AppCacheFileUtil
import app.storage.download.core.DownloadResult
import c.k.b.util.LogUtil
import c.k.b.util.Prefs
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 视频素材编辑View Model.
 */
class LocalVideoEditViewModel(application: Application) : AppCacheViewModel(application) {

    /**
     * 素材加载状态数据.
     */
    val loadStatus = MutableLiveData<LoadStatus>()

    private val logTag = "MaterialLocalVideoEdit"

    /**
     * This holds only the latest download job: each new download overwrites it, and cancelLoad
     * cancels whatever is stored.
     */
    private var downloadTask: Cancelable? = null

    /**
     * ShareUnlockTask.call resets this to false.
     */
    var unlockInProgress = false

    /**
     * 下载并解压素材资源, 进度和结果通过 [loadStatus] 通知.
     */
    fun downloadAndUnzipResource(
        current: Int,
        total: Int,
        url: String?,
        targetDir: String?,
        key: String?
    ) {
        // 状态为1或3时不重复下载
        if (loadStatus.value?.status == 1) return
        if (loadStatus.value?.status == 3) return

        // 记录开始时间
        val startTime = SystemClock.elapsedRealtime()
        // Status 3 is written before the job starts, so an immediate repeat call returns at the
        // guard above. current and total go into the start, error and success statuses.
        loadStatus.value = LoadStatus(3, "", 0, current, total)

        downloadTask = enqueue(MaterialResourceLoader.loadResource(url, targetDir, key,
            object : ResourceLoadObserver<DownloadResult<*>>() {
                override fun onProgress(tag: Any?, result: DownloadResult<*>?) {
                    result ?: return
                    // The fraction of bytes done is computed as a Float, so 512 of 2048 bytes
                    // gives 0.25. A null result skips the update.
                    loadStatus.value = LoadStatus.loading(result.currentBytes * 1f / result.totalBytes)
                }
            }),
            ViewModelCallback { result ->

                // 完成加载统计素材时间
                val costTime = (SystemClock.elapsedRealtime() - startTime) / 1000

                // apply returns the non-null error, so the run branch fires only when error is
                // null. costTime is in whole seconds, so 3900 ms gives 3.
                result.error?.apply {
                    loadStatus.value = LoadStatus.error(
                        this, costTime, current, total
                    )
                } ?: run {
                    loadStatus.value = LoadStatus.success(
                        "downloadResAndUnZip success", costTime, current, total
                    )
                }
            })
    }

    /**
     * This is true only for a positive watermark and a non-VIP user, so watermark 1 with a VIP
     * user gives false.
     */
    fun isWatermarkRequired(materialItem: MaterialItem): Boolean {
        return materialItem.watermark > 0 && !UserHelper.isVip
    }


    /**
     * 上报素材制作日志(类型0)
     */
    fun requestMaterial(materialId: String) {
        enqueue(MaterialRepository.reportMakeMaterialLog(materialId, 0), ShareResultCallback)
    }

    /**
     * 上报素材制作日志(withMode 为 true 时类型1, 否则类型2)
     */
    fun requestMaterialWithMode(materialId: String, withMode: Boolean) {
        enqueue(
            MaterialRepository.reportMakeMaterialLog(materialId, if (withMode) 1 else 2),
            UnlockResultCallback
        )
    }

    /**
     * 获取编辑本地缓存的特征值
     * @return 素材缓存目录下生成的特征值
     */
    fun getLocalCacheHash(): Long {
        // Each file in the cache dir is folded into a sum. A null dir, a missing dir, a plain
        // file, or a null or empty listing all return 0.
        var sum = 0L
        AppCacheFileUtil.getCacheDir("localVideoEdit")?.apply {
            if (!exists() || isFile) return@apply
            listFiles()?.apply {
                if (!isEmpty()) {
                    forEach {
                        // This is a bitwise AND of the name hash and the length cut to Int, so a
                        // hash of 12 and a length of 10 add 8. Equal sums do not imply equal
                        // contents.
                        sum += it.name.hashCode() and it.length().toInt()
                    }
                    // name here is the cache directory's, since the File array has none.
                    LogUtil.log(logTag, "Resource %s HashCode: %d", name, sum)
                }
            }
        }
        return sum
    }

    /**
     * 上报素材制作详情
     * @param materialId 素材id
     */
    fun reportMakeDetail(materialId: String, time: Int) {
        // This sends 1 as the last argument where reportMakeDetailCancel sends 0, and the result
        // and error are only logged.
        enqueue(MaterialRepository.reportMaterialMakeDetail(materialId, time, 1),
            ViewModelCallback { result ->
                result?.error?.printStackTrace()
                LogUtil.log(logTag, "reportMaterialMakeDetail${result?.data?.toString()}")
            })
    }

    /**
     * 上报素材制作详情(取消)
     * @param materialId 素材id
     */
    fun reportMakeDetailCancel(materialId: String, time: Int) {
        enqueue(MaterialRepository.reportMaterialMakeDetail(materialId, time, 0),
            ViewModelCallback { result ->
                result?.error?.printStackTrace()
                LogUtil.log(logTag, "reportMaterialMakeDetail${result?.data?.toString()}")
            })
    }

    /**
     * 上报素材资源下载
     * @param biId 素材id
     */
    fun reportSourceDownload(biId: String, type: Int, count: Int, url: String) {
        enqueue(MaterialRepository.reportSourceDownload(biId, type, count, url),
            ViewModelCallback { result ->
                result?.error?.printStackTrace()
                LogUtil.log(logTag, "reportSourceDownload${result?.data?.toString()}")
            })
    }

    /**
     * 以类型2上报素材制作日志
     */
    fun requestMaterialWithoutMode(materialId: String?) {
        if (materialId != null) {
            requestMaterialWithMode(materialId, false)
        }
    }

    /**
     * 素材制作完成后上报耗时
     * @param startTime 开始时间(SystemClock.elapsedRealtime)
     */
    fun onMaterialMade(startTime: Long, materialId: String?) {
        if (materialId != null) {
            val costTime = SystemClock.elapsedRealtime() - startTime
            val params: MutableMap<String, String> = HashMap()
            params["material_id"] = materialId
            val phoneModel: String = DeviceUtils2.getModel()
            params["device_model"] = phoneModel
            // Seconds are truncated, so 2500 ms gives 2. The same value is passed to
            // reportMakeDetail as an Int.
            val spendSeconds = costTime / 1000
            params["spend_time"] = spendSeconds.toString()
            // The order is the type 1 log, then the make detail in whole seconds, then onEditReset
            // before onEditDiscard.
            requestMaterialWithMode(materialId, true)
            reportMakeDetail(materialId, spendSeconds.toInt())
            onEditReset()
            onEditDiscard()
        }
    }

    private fun markShareUnlockFlag(materialItem: MaterialItem) {
        if (materialItem.biRequired == 2) {
            // This reads the key that ShareUnlockTask.call sets to true, and only for items whose
            // biRequired is 2.
            Prefs.getBooleanByKey("material_share_unlock3_${materialItem.biId}", false)
        }
    }

    fun unlockInBackground(materialItem: MaterialItem) {
        // The read runs on an io thread. onErrorReturn turns any error into Unit, so the bare
        // subscribe() never receives onError.
        Observable.fromCallable { markShareUnlockFlag(materialItem) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .onErrorReturn(LoadErrorSwallower)
            .subscribe()
    }

    fun cancelLoad() {
        // CANCEL is posted before cancelling, so observers see it even when no job is stored.
        loadStatus.value = LoadStatus.CANCEL
        downloadTask?.cancel()
    }

    fun onEditEnter() {
    }

    fun onEditLeave() {
    }

    fun onEditSave() {
    }

    fun onEditDiscard() {
    }

    fun onEditReset() {
    }
}
