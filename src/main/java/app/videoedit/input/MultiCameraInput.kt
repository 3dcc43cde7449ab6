/*
 * An input component that lets the user record one or more camera clips and keeps their video
 * paths and first-frame images by slot. bindData seeds videoList and firstFrameList from the
 * bean's selectData, or with one empty slot per multiCameraInfo entry. setFragment then wires the
 * title and chooser views and, when there is more than one camera entry, inflates a horizontal
 * thumbnail row backed by firstFrameList. Taps go through a permission request before
 * EffectRecordActivity starts. onActivityResult merges the returned recording, refreshes the
 * views, stores it with setSelectData and calls completeHandling, while validate fails as long as
 * any slot is still empty.
 */
package app.videoedit.input

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.animdialog.TipsPopupWindow
import app.axis.AxisServices
import app.prompt.PermissionHelper

import com.ai.nuwa.common.api.bean.InputBean
import com.bi.baseapi.media.EffectRecordData
import com.bi.baseapi.service.image.IImageService
import com.bi.baseui.imageview.XuanCornerImageView
import com.bi.utils.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.record.EffectRecordActivity
import com.yy.bi.videoeditor.report.VESrvMgr
import com.yy.bi.videoeditor.widget.RecordPopWindow
import c.k.b.util.Prefs

// 这是一个组件。可以同时输入多个视频。
class MultiCameraInput(
        ctx: Context,
        group: ViewGroup,
        componentId: Int
) : BaseEditComponent<EffectRecordData>(ctx, group, componentId) {

    private var multiCameraStub: ViewStub? = null

    private var multiCameraRecycler: RecyclerView? = null

    private var adapter: MultiCameraAdapter? = null

    var rootView: View? = null

    private var titleView: TextView? = null

    private var replaceTextView: TextView? = null

    private var chooseView: ImageView? = null

    private var multiCameraLayout: View? = null

    /**
     * When the first slot already holds a video, a tap re-records slot 0 as a replacement;
     * otherwise -1 starts a full recording of every camera entry.
     */
    private val clickListener = View.OnClickListener {
        if (videoList.isNotEmpty() && videoList[0] != "") {
            launchRecordFrom(0)
        } else {
            launchRecordFrom(-1)
        }
    }

    /**
     * Video paths by camera slot; an empty string marks a slot not yet recorded, which validate
     * rejects.
     */
    private val videoList: ArrayList<String> = ArrayList()

    /**
     * Thumbnail paths parallel to videoList. The adapter is handed this same list object, so it is
     * cleared and refilled in place, which lets notifyDataSetChanged show new frames.
     */
    private val firstFrameList: ArrayList<String> = ArrayList()

    /**
     * Exposes the live list itself, so callers see later updates.
     */
    val videoPaths: ArrayList<String>
        get() = videoList

    override fun createView(ctx: Context, group: ViewGroup) {
        inflateView(ctx, group)
    }

    /**
     * The multi-camera stub is only looked up here; setFragment inflates it when there are several
     * camera entries.
     */
    private fun inflateView(ctx: Context, group: ViewGroup) {
        rootView = LayoutInflater.from(ctx).inflate(R.layout.ve_input_open_camera, group, false)
        multiCameraStub = rootView?.findViewById(R.id.multi_camera_layout)
    }


    override fun initWithContext(ctx: Context) {
    }

    /**
     * Fails when any slot is empty unless the bean sets ignoreValid, and the tip toast appears
     * only when showError is true. With no slots at all, any() is false and validation passes.
     */
    override fun validate(showError: Boolean): Boolean {
        if (videoList.any { it == "" } && !inputBean.ignoreValid) {
            inputBean?.let {
                if (showError) {
                    VESrvMgr.getInstance().toastSrv.error(context, inputBean.tips)
                }
            }

            return false
        }

        return true
    }


    /**
     * A replaceIndex other than -1 builds fresh single-slot record data and a bean trimmed to that
     * slot, so the recorder shoots one clip. -1 passes the whole bean and the current selectData
     * instead. Both paths use firstRequestCode, the only code onActivityResult processes.
     */
    private fun startRecord(replaceIndex: Int) {
        if (replaceIndex != -1) {
            val data = EffectRecordData()
            data.index = 0
            data.state = 0
            data.replaceIndex = replaceIndex

            data.durationList = FloatArray(1)
            data.videoList = arrayListOf()
            data.shadowList = arrayListOf()
            data.firstFrameList = arrayListOf()

            // 加载蒙层
            val selectData = inputBean.selectData as? EffectRecordData
            // Only the replaced slot's overlay is carried over, landing at index 0 of the new
            // list. If selectData or that index is absent, the list stays empty.
            selectData?.shadowList?.getOrNull(replaceIndex)?.let {
                data.shadowList?.add(it)
            }

            val cameraInfoNeeded = inputBean.clone()
            // replaceIndex must lie within multiCameraInfo. The list is then cut to this one entry
            // with its shadow turned off.
            val info = cameraInfoNeeded.multiCameraInfo[replaceIndex]
            info.enableShadow = false
            cameraInfoNeeded.multiCameraInfo = mutableListOf(info)

            EffectRecordActivity.start(fragment, firstRequestCode.toInt(), inputKey, cameraInfoNeeded, data, "4")
        } else {

            EffectRecordActivity.start(fragment, firstRequestCode.toInt(), inputKey, inputBean,
                    inputBean.selectData as? EffectRecordData,
                    "4"
            )
        }
    }


    override fun setFragment(fragment: Fragment) {
        super.setFragment(fragment)
        titleView = rootView?.findViewById(R.id.title_tv)
        // A title containing %d has the multiPath count filled in; for example, "Shoot %d clips"
        // with three paths reads "Shoot 3 clips".
        if (inputBean.title.contains("%d")) {
            titleView?.text = String.format(inputBean.title, inputBean.multiPath.size)
        } else {
            titleView?.text = inputBean.title
        }

        chooseView = rootView?.findViewById(R.id.choose_tv)
        chooseView?.setOnClickListener(clickListener)
        titleView?.setOnClickListener(clickListener)

        val localView = chooseView
        // The first thumbnail goes on the chooser only when bindData left a non-empty first frame.
        if (localView != null && firstFrameList.isNotEmpty() && firstFrameList.first().isNotEmpty()) {
            val options = RequestOptions().centerCrop()
            Glide.with(fragment.context!!).load(firstFrameList[0]).apply(options).into(localView)
        }

        // The thumbnail row exists only for more than one camera entry and starts hidden.
        // Otherwise adapter stays null, and onActivityResult uses that to choose between updating
        // the row and the single chooser image.
        inputBean.multiCameraInfo?.let {
            if (it.size > 1) {
                multiCameraLayout = multiCameraStub?.inflate()
                replaceTextView = multiCameraLayout?.findViewById(R.id.take_video_replace_text)
                if (inputBean.title.contains("%d")) {
                    replaceTextView?.text = String.format(inputBean.title, inputBean.multiPath.size)
                } else {
                    replaceTextView?.text = inputBean.title
                }
                multiCameraRecycler = multiCameraLayout?.findViewById(R.id.multi_camera_recyclerview)
                multiCameraRecycler?.let {
                    it.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = MultiCameraAdapter(fragment.context, firstFrameList)
                    adapter?.setOnItemClickListener(ReplaceItemClickListener(it, this, fragment))
                    it.adapter = adapter
                }
                multiCameraLayout?.visibility = View.GONE
            }
        }

        // With a prior recording in selectData and several cameras, the row replaces the title and
        // chooser right away.
        if (inputBean.selectData is EffectRecordData) {
            if( (inputBean.multiCameraInfo?.size ?: 1) > 1) {
                multiCameraLayout?.visibility = View.VISIBLE
                titleView?.visibility = View.GONE
                chooseView?.visibility = View.GONE
            }
        }
    }

    private fun launchRecordFrom(index: Int) {
        // 请求所有 camera
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Recording starts only after the callback sees every requested permission granted; index
        // passes through unchanged to startRecord.
        PermissionUtils.permission(true, *permissions)
                .callback(CameraPermissionCallback(permissions, this, index))
                .request()
    }

    override fun getView(): View? = rootView

    /**
     * When selectData is present, each list is replaced only if its source list is non-null.
     * Without selectData, one empty slot per multiCameraInfo entry is appended to both lists.
     */
    override fun bindData(data: InputBean) {
        titleView?.text = data.title
        if (data.selectData != null) {
            (data.selectData as EffectRecordData).firstFrameList?.let {
                firstFrameList.clear()
                firstFrameList.addAll(it)
            }

            (data.selectData as EffectRecordData).videoList?.let {
                videoList.clear()
                videoList.addAll(it)
            }
        } else {
            data.multiCameraInfo?.forEach {
                videoList.add("")
                firstFrameList.add("")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Request codes this component does not own return false so they can be handled elsewhere.
        if (requestCode != firstRequestCode.toInt() && requestCode != secondRequestCode.toInt()) {
            return false
        }

        // Only firstRequestCode with RESULT_OK is processed; any other result for these codes
        // falls through and returns false.
        if (requestCode == firstRequestCode.toInt() && resultCode == Activity.RESULT_OK) {
            var tempRecordData = data?.extras?.getSerializable("recode_data") as EffectRecordData

            // 指定位置的替换
            if (tempRecordData.replaceIndex != -1) {
                val selectData = inputBean.selectData as EffectRecordData
                selectData.let { localSelectData ->
                    val replaceIndex = tempRecordData.replaceIndex
                    // Each slot is overwritten with the single value from the one-clip recording,
                    // and only if that slot already exists. For example, replaceIndex 2 on three
                    // stored clips puts the new clip's video at videoList[2]. Missing values fall
                    // back to 0 or an empty string.
                    if (localSelectData.durationList?.getOrNull(replaceIndex) != null) {
                        localSelectData.durationList?.set(replaceIndex, tempRecordData.durationList?.firstOrNull() ?: 0.0f)
                    }

                    if (localSelectData.shadowList?.getOrNull(replaceIndex) != null) {
                        localSelectData.shadowList?.set(replaceIndex, tempRecordData.shadowList?.firstOrNull() ?: "")
                    }

                    if (localSelectData.videoList?.getOrNull(replaceIndex) != null) {
                        localSelectData.videoList?.set(replaceIndex, tempRecordData.videoList?.firstOrNull() ?: "")
                    }

                    if (localSelectData.firstFrameList?.getOrNull(replaceIndex) != null) {
                        localSelectData.firstFrameList?.set(replaceIndex, tempRecordData.firstFrameList?.firstOrNull() ?: "")
                    }

                    // From here the merged full selectData is treated as the result, so the lists
                    // and setSelectData see every slot rather than the lone new clip.
                    tempRecordData = localSelectData
                }
            }

            // Refilled in place rather than reassigned, which keeps the adapter bound to
            // firstFrameList.
            videoList.clear()
            tempRecordData.videoList?.let {
                videoList.addAll(it)
            }

            firstFrameList.clear()
            tempRecordData.firstFrameList?.let {
                firstFrameList.addAll(it)
            }

            // A non-null adapter means the multi-camera row was built, so the row is shown in
            // place of the title and chooser.
            if (adapter != null) {
                titleView?.visibility = View.GONE
                chooseView?.visibility = View.GONE
                multiCameraLayout?.visibility = View.VISIBLE
                adapter?.notifyDataSetChanged()

                // The replace tip shows once; after that the stored flag suppresses it on later
                // results.
                val hasGetReplaceTips = Prefs.getBooleanByKey("share_pre_video_replace_tips", false)
                multiCameraLayout?.let {
                    if (!hasGetReplaceTips) {
                    // 弹出提示
                    val tipsPopupWindow = TipsPopupWindow(fragment.context!!)
                    tipsPopupWindow.showTips(it, context.getString(R.string.shooting_photo_replace_tips))
                    Prefs.putBooleanByKey("share_pre_video_replace_tips", true)
                    }
                }
            } else {
                // Single-camera case: only the chooser image is updated, using the first frame of
                // the result.
                chooseView?.let { localChooseView ->
                    val options = RequestOptions().centerCrop()
                    Glide.with(fragment).load(tempRecordData.firstFrameList?.getOrNull(0))
                            .apply(options).into(localChooseView)
                }
            }

            setSelectData(tempRecordData)
            completeHandling()
            return true
        }

        return false
    }

    class CameraPermissionCallback constructor(private val permissions: Array<String>, private val input: MultiCameraInput, private val index: Int) :
            PermissionUtils.FullCallback {
        override fun onGranted(granted: MutableList<String>?) {
            // Proceeds only when the granted list is as long as the requested one; a partial grant
            // sends the user to the manual settings dialog instead.
            if (permissions.size == (granted?.size ?: 0)) {
                input.startRecord(index)
            } else {
                PermissionHelper(input.fragment).showManualSettingsDialog()
            }
        }

        override fun onDenied(denied: MutableList<String>?, otherDenied: MutableList<String>?) {
            // The settings dialog appears when otherDenied is null or non-empty; only an empty
            // otherDenied list skips it.
            if (otherDenied?.isEmpty() != true) {
                PermissionHelper(input.fragment).showManualSettingsDialog()
            }
        }
    }

    class ReplaceItemClickListener constructor(private val recyclerView: RecyclerView, private val input: MultiCameraInput, fragment: Fragment) : BaseQuickAdapter.OnItemClickListener {
        /**
         * A tapped thumbnail opens a pop window whose replace action re-records that position
         * through the same permission flow.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            RecordPopWindow(recyclerView.context, view!!).listener = (object : RecordPopWindow.OnRecordPopWindowClickListener {
                override fun onReplaceClick() {
                    input.launchRecordFrom(position)
                }
            })
        }
    }


    class MultiCameraAdapter constructor(val context: Context?, data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_multi_camera, data) {
        override fun convert(helper: BaseViewHolder, url: String?) {
            val imageView: XuanCornerImageView? = helper.getView(R.id.img_multi_camera)
            imageView?.let {
                // Empty paths leave the item image untouched. Otherwise the image service loads
                // the path into it, with ve_open_camera_bg passed along.
                if (!url.equals("") && context != null) {
                    AxisServices.getService(IImageService::class.java)?.universalLoadUrl(
                            url!!,
                            it,
                            R.drawable.ve_open_camera_bg,
                            false,
                            false,
                            2)
                }
            }
        }
    }
}
