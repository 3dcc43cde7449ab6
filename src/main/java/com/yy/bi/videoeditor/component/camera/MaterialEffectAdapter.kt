/*
 * Shows material effects as rows with round preview images and a download state for each, and lets
 * the user select one. Selecting marks the item in the backing list and rebinds the old and new
 * rows with payload 1. If the material is on disk, the whole list goes to selectListener;
 * otherwise a DownloadMgr download starts. Download progress is applied on the main thread and
 * rebinds the row with payload 1, so convert refreshes only the download views. Row positions are
 * data indices plus one throughout, and clearDisposables cancels all running downloads.
 */
package com.yy.bi.videoeditor.component.camera

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util.MaterialPathHelper
import c.k.b.util.DisplayUtil
import c.k.b.util.ToastUtil
import tv.athena.util.NetworkUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yy.bi.videoeditor.R
import com.yy.mobile.http.download.DownloadMgr
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.athena.klog.api.KLog

class MaterialEffectAdapter(private val context: Context, list: MutableList<MaterialItemInfo>) :
    BaseQuickAdapter<MaterialItemInfo, ExtendViewHolder>(
        R.layout.ve_effect_item,
        list
    ) {

    companion object {
        const val TAG = "MaterialEffectAdapter"
    }

    /**
     * Receives raw row positions on click, and the whole data list once the selected item is
     * available on disk.
     */
    var selectListener: IEffectSelectListener? = null
    /**
     * Preview side length in pixels (60dp), passed to Glide as the override size.
     */
    private val previewSize = DisplayUtil.dpToPx(60F)
    /**
     * While true, partial rebinds hide every row except the one holding the selected item.
     */
    var editMode = false
    /**
     * Holds every download subscription so that clearDisposables can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Recomputes state from disk for each item passed in, replacing any state the items already
     * carried.
     */
    init {
        data.forEach {
            if (MaterialPathHelper.isDownloaded(it.materialItem)) {
                it.progress = 1F
                it.downloadState = MaterialItemInfo.DownloadState.DOWNLOADED
            } else {
                it.progress = 0F
                it.downloadState = MaterialItemInfo.DownloadState.NONE
            }
        }
    }

    interface IEffectSelectListener {
        fun onEffectSelect(data: List<MaterialItemInfo>)
        fun onItemClick(position: Int)
    }

    /**
     * Builds ExtendViewHolder rows so the payloads stored in onBindViewHolder reach convert.
     */
    override fun createBaseViewHolder(view: View?): ExtendViewHolder {
        return ExtendViewHolder(view)
    }

    /**
     * Payloads must be stored before super runs, because super calls convert, which uses them to
     * tell a full bind (empty list) from a partial one.
     */
    override fun onBindViewHolder(holder: ExtendViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.payloads = payloads
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun convert(helper: ExtendViewHolder, item: MaterialItemInfo?) {
        if ((helper.payloads?.size ?: 0) > 0) {
            if (helper.payloads?.getOrNull(0) == 2) {
                // 当payload 为2 时仅仅更新可见性
                val pos = helper.layoutPosition// 获取对应的view holder的position
                // Example: with the selected item at data index 3, only the row at layout position
                // 4 stays visible; INVISIBLE keeps the other rows' space.
                if (editMode&&pos != getSelectedPosition() + 1) {
                    helper.itemView?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.visibility = View.VISIBLE
                }
                return
            }
            // In edit mode, any other payload gets the same visibility-only treatment.
            if(editMode){
                val pos = helper.layoutPosition
                if (pos != getSelectedPosition() + 1) {
                    helper.itemView?.visibility = View.INVISIBLE
                } else {
                    helper.itemView?.visibility = View.VISIBLE
                }
                return
            }
            // 其他payload 时仅更新下载状态
            helper.itemView?.visibility = View.VISIBLE
            // The download icon shows only in NONE, and the filter overlay only while DOWNLOADING.
            helper.setVisible(R.id.ve_effect_record_download_img, item?.downloadState == MaterialItemInfo.DownloadState.NONE)
            helper.setVisible(R.id.ve_effect_record_filter_img, item?.downloadState == MaterialItemInfo.DownloadState.DOWNLOADING)

            // The spinner runs only while DOWNLOADING and is stopped in every other state.
            when (item?.downloadState) {
                MaterialItemInfo.DownloadState.NONE -> {
                    val materialDownloadView = helper.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                    materialDownloadView?.stopSpinning()
                }
                MaterialItemInfo.DownloadState.DOWNLOADING -> {
                    val materialDownloadView = helper.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                    materialDownloadView?.startSpinning()
                }
                MaterialItemInfo.DownloadState.DOWNLOADED -> {
                    val materialDownloadView = helper.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                    materialDownloadView?.stopSpinning()
                }
                null -> {}
            }
        } else {
            // 仅在全新绑定的时候使用
            helper.let {

                // Loads the preview image cropped to a circle at previewSize, showing the
                // placeholder until it arrives.
                it.getView<ImageView>(R.id.ve_effect_record_img)?.apply {
                    val requestOption = RequestOptions()
                        .override(previewSize, previewSize)
                        .centerCrop()
                        .placeholder(R.drawable.placeholder_default)
                    Glide.with(this@MaterialEffectAdapter.context)
                        .load(item?.materialItem?.previewImgUrl)
                        .apply(requestOption)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(this)
                }
                // A full bind sets all three download views explicitly, since a recycled row may
                // still show another item's state.
                when(item?.downloadState){
                    MaterialItemInfo.DownloadState.NONE->{
                        it.setVisible(R.id.ve_effect_record_download_img, true)
                        it.setVisible(R.id.ve_effect_record_download_progress, false)
                        it.setVisible(R.id.ve_effect_record_filter_img, false)
                        val materialDownloadView = it.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                        materialDownloadView?.stopSpinning()
                    }
                    MaterialItemInfo.DownloadState.DOWNLOADING->{
                        it.setVisible(R.id.ve_effect_record_download_img, false)
                        it.setVisible(R.id.ve_effect_record_download_progress, true)
                        it.setVisible(R.id.ve_effect_record_filter_img, true)
                        val materialDownloadView = it.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                        materialDownloadView?.startSpinning()
                    }
                    MaterialItemInfo.DownloadState.DOWNLOADED->{
                        it.setVisible(R.id.ve_effect_record_download_img, false)
                        it.setVisible(R.id.ve_effect_record_download_progress, false)
                        it.setVisible(R.id.ve_effect_record_filter_img, false)
                        val materialDownloadView = it.getView<MaterialDownloadView>(R.id.ve_effect_record_download_progress)
                        materialDownloadView?.stopSpinning()
                    }
                    null -> {}
                }
            }
        }
        // Reads layoutPosition at click time, so the reported position stays current after rows
        // move.
        helper.itemView?.setOnClickListener { _ ->
            selectListener?.onItemClick(helper.layoutPosition)
        }
    }
     /**
      * Returns the data index of the first selected item, or 1 when no item is selected.
      */
     fun getSelectedPosition():Int{
        data.forEachIndexed { index, materialItem ->
            if(materialItem.selected){
                return index
            }
        }
         return 1
    }
    /**
     * Takes a data index and touches rows at index + 1.
     */
    fun selectItem(position: Int) {
        // Ends as the last selected index, or -1 when nothing is selected.
        var preSelectIndex = -1
        data.forEachIndexed { index, materialItem ->
            if (materialItem.selected) {
                preSelectIndex = index
            }
        }
        if (preSelectIndex == position) {//避免重复选择重复构建
            return
        }
        data.getOrNull(preSelectIndex)?.selected = false
        // With no previous selection, getOrNull(-1) finds no item to clear.
        notifyItemChanged(preSelectIndex + 1, 1)
        data.getOrNull(position)?.selected = true
        notifyItemChanged(position + 1, 1)

        data.getOrNull(position)?.let {
            if (it.downloadState == MaterialItemInfo.DownloadState.DOWNLOADED) {
                selectListener?.onEffectSelect(data)
            } else {
                // Passes the row position, which the download keeps for all later rebinds.
                downloadMaterial(it, position + 1)
            }
        }

    }

    /**
     * position is a row position captured once, so later notifications target that row even if the
     * list changes.
     */
    fun downloadMaterial(item: MaterialItemInfo, position: Int) {
        // Returns without doing anything when the item is already downloading or downloaded, which
        // stops duplicate downloads.
        if (item.downloadState != MaterialItemInfo.DownloadState.DOWNLOADING
            && item.downloadState != MaterialItemInfo.DownloadState.DOWNLOADED) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtil.showToastResId(R.string.str_null_network)
                return
            }
            KLog.w(TAG, "downloadMaterial")
            // Setting DOWNLOADING before subscribing makes a repeat selection pass through the
            // guard above.
            item.downloadState = MaterialItemInfo.DownloadState.DOWNLOADING
            item.progress = 0F
            notifyItemChanged(position,1)
            val source = MaterialPathHelper.getStrippedVideoSource(item.materialItem)
            // A null local path becomes an empty string.
            val path = MaterialPathHelper.getLocalVideoPath(item.materialItem) ?: ""

            disposables.add(
                DownloadMgr.getIns().downloadWithProgress(source, path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.mIsDone) {
                            KLog.w(TAG, "download finished")
                            item.downloadState = MaterialItemInfo.DownloadState.DOWNLOADED
                            item.progress = 1F
                            // Reports the list only if the item is still selected when the
                            // download finishes.
                            if (item.selected) {
                                selectListener?.onEffectSelect(data)
                            }
                        } else {
                            KLog.w(TAG, "download progress ${it.mProgress}")
                            item.downloadState = MaterialItemInfo.DownloadState.DOWNLOADING
                            // Example: mProgress 45 gives progress 0.45.
                            item.progress = it.mProgress.toFloat() / 100F
                        }
                        notifyItemChanged(position, 1)
                    }, {
                        // On failure the item goes back to NONE, so selecting it again starts a
                        // new download.
                        item.downloadState = MaterialItemInfo.DownloadState.NONE
                        item.progress = 0F
                        notifyItemChanged(position, 1)
                        it.printStackTrace()
                    })
            )
        }
    }

    /**
     * clear() disposes active downloads but leaves the composite usable for new ones.
     */
    fun clearDisposables() {
        disposables.clear()
    }
}
