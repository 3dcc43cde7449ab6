/*
 * Connects a camera-recording input field to an EffectRecordModel obtained from the hosting
 * activity, and drives a record button and a horizontally snapping carousel of material effects.
 * setFragment is where the model is obtained and all listeners and observers are wired, so
 * createView must already have located the button and list, and the model's materialItems must
 * hold a value by then. Taps and scroll settles go either to the adapter or to
 * startRecordWithPermission, which posts RecordStartEvent over Sly once camera, audio and storage
 * permissions are held. Observers on recordState, durations and materialItems push model changes
 * back into the button and carousel.
 */
package app.videoedit.input

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.LinearSnapHelper

import app.prompt.PermissionHelper

import app.video.edit.preview.event.RecordStartEvent

import com.ai.nuwa.common.api.bean.InputBean
import com.bi.baseui.utils.PermissionCallback
import com.bi.utils.PermissionUtils
import com.yy.bi.videoeditor.R
import com.yy.bi.videoeditor.component.camera.CenterLayoutManager
import com.yy.bi.videoeditor.component.camera.FastFlingRecyclerView
import com.yy.bi.videoeditor.component.camera.MaterialEffectAdapter
import com.yy.bi.videoeditor.component.camera.MaterialItemDecoration
import com.yy.bi.videoeditor.component.camera.MaterialItemInfo
import com.yy.bi.videoeditor.record.EffectRecordModel
import com.yy.bi.videoeditor.record.RecordState
import com.yy.bi.videoeditor.record.ui.CameraComponetButton
import com.yy.bi.videoeditor.record.ui.EffectRecordButton

import c.k.b.util.DisplayUtil

import tv.athena.core.sly.Sly

import video.input.ui.MaterialListMessage

/**
 * 录制相机
 */
class RecordCameraComponent(context: Context, container: ViewGroup, componentId: Int) : MediaInputField(context, container, componentId)  {

    private var recordButton: CameraComponetButton? = null
    private var recyclerView: FastFlingRecyclerView? = null
    private var effectAdapter: MaterialEffectAdapter? = null
    /**
     * Activity-scoped model, so any other component that asks the same activity's
     * ViewModelProvider for EffectRecordModel shares this instance; assigned in setFragment.
     */
    private var recordModel: EffectRecordModel? = null
    /**
     * Created on the first call to requestPermissions and reused for every later request.
     */
    private var permissionRequester: PermissionHelper? = null

    override fun initWithContext(context: Context) {
    }

    override fun release() {
        super.release()
        // Lets the adapter drop its disposables once the component is torn down.
        effectAdapter?.clearDisposables()
    }

    private fun startRecordWithPermission(shouldRecord: Boolean){
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // When all four permissions are already held, the event is posted at once. Otherwise it is
        // posted only from the grant callback, so shouldRecord reaches subscribers through either
        // path.
        if (PermissionUtils.hasPermissions(*permissions)) {
            // has permission ,continue next
            Sly.postMessage(RecordStartEvent(shouldRecord))
        } else {
            // request permission, continue next if agree it
            (fragment.activity as Activity).run {
                // The qualified this is needed because the receiver of run is the Activity, and
                // requestPermissions here means this component's method, not the Activity's.
                this@RecordCameraComponent.requestPermissions(object : PermissionCallback {
                    override fun hasPermission() {
                        Sly.postMessage(RecordStartEvent(shouldRecord))
                    }

                    override fun noPermission() {
                        // On denial no event is posted; the user is only shown a dialog pointing
                        // to the system settings.
                        PermissionHelper(fragment).showManualSettingsDialog()
                    }
                }, *permissions)
            }
        }
    }
    override fun createView(context: Context, container: ViewGroup) {
        // The view is inflated without attaching it to the container; the button and list looked
        // up here are the ones setFragment later wires.
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_layout_camera, container, false)
        recordButton = rootView.findViewById(R.id.camera_record_button)
        recyclerView = rootView.findViewById(R.id.camera_record_recyclerview)
    }

    override fun bindData(bean: InputBean) {
        bean.multiCameraInfo?.forEach {
            // Only camera entries for which isTakeVideo is true set the button's maximum; if
            // several match, the last one in the list wins.
            if (it.isTakeVideo()) recordButton?.max = it.recordDuration.toFloat()
        }
        // A previously chosen value is restored as the selected path, cast to String.
        if (inputBean.selectData != null){
            selectedPath = inputBean.selectData as String
        }
    }

    override fun setFragment(fragment: Fragment) {
        super.setFragment(fragment)
        // 初始化相机信息
        startRecordWithPermission(false)
        fragment.activity?.let { fragmentActivity ->
            fragmentActivity.run {
                recordModel = ViewModelProvider(this).get(EffectRecordModel::class.java)
            }
            // A list of zero or one item makes drawInner true and cameraComponent false; for two
            // or more items both values flip.
            recordModel?.materialItems?.observe(fragment, Observer { list->
                recordButton?.drawInner = (list?.size?:0) <= 1
                recordButton?.cameraComponent = !(recordButton?.drawInner ?: true)
            })
            recordButton?.pressListener = object : EffectRecordButton.IRecordPressListener{
                override fun onCacnel() {
                }

                override fun onClick() {
                    startRecordWithPermission(true)
                }
            }

            recyclerView?.let {
                it.setHasFixedSize(true)
                // 2. set layoutManger
                val materialList = recordModel?.materialItems?.value!!
                effectAdapter = MaterialEffectAdapter(fragmentActivity, materialList.toMutableList())
                // The snap helper centres the nearest item once a fling ends, and the click and
                // scroll handlers below read the centred item back through findSnapView.
                val helper = LinearSnapHelper()
                helper.attachToRecyclerView(it)
                it.addItemDecoration(MaterialItemDecoration())
                it.layoutManager = CenterLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
                it.adapter = effectAdapter
                effectAdapter?.selectListener = object : MaterialEffectAdapter.IEffectSelectListener{
                    override fun onEffectSelect(itemList: List<MaterialItemInfo>) {
                        Sly.postMessage(MaterialListMessage(itemList))
                    }

                    override fun onItemClick(position: Int) {
                        val state = recordModel?.recordState?.value
                        // Taps are ignored unless the model is idle, so the carousel cannot change
                        // or start recording mid-recording or after finish.
                        if(state != RecordState.NONE) return
                        val lm = it.layoutManager
                        val view = helper.findSnapView(lm)
                        val centerPosition = if (view != null && lm != null) {
                            lm.getPosition(view)
                        } else {
                            null
                        }
                        // A tap on an item that is not centred only scrolls it to the centre. A
                        // second tap on the now-centred item starts recording, provided its
                        // material is downloaded.
                        if (centerPosition == null || centerPosition != position) {
                            it.smoothScrollToPosition(position)
                        }else{
                            // Adapter positions are one ahead of data indices because of the
                            // header spacer added below, so a tap at position 3 reads data item 2.
                            val materialItemInfo = effectAdapter?.data?.getOrNull(position - 1)
                            if(materialItemInfo?.downloadState == MaterialItemInfo.DownloadState.DOWNLOADED) {
                                val state = recordModel?.recordState?.value
                                if(state == RecordState.NONE) startRecordWithPermission(true)
                            }
                        }
                    }
                }
                effectAdapter?.run {
                    val headView = View(fragment.context)
                    val footView = View(fragment.context)
                    val screenWidth = DisplayUtil.screenWidth()
                    val edgeInset  = DisplayUtil.dpToPx(32f)
                    val spacerHeight  = DisplayUtil.dpToPx(60f)
                    // Each spacer is half the screen minus the inset, so the first and last real
                    // items can snap to the centre. For example, a 1080 px screen with dpToPx(32f)
                    // returning 96 gives 540 - 96 = 444 px.
                    val width =(screenWidth / 2  - edgeInset)
                    val spacerParams = ViewGroup.LayoutParams(width,spacerHeight)
                    headView.layoutParams = spacerParams
                    footView.layoutParams = spacerParams
                    setHeaderView(headView, 0, LinearLayout.HORIZONTAL)
                    setFooterView(footView, 0, LinearLayout.HORIZONTAL)
                }
                it.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Selection is updated only when scrolling comes to rest, using the item
                        // the snap helper centred, with one subtracted for the header.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            var view = helper.findSnapView(it.layoutManager)
                            view?.let {
                                itemview ->
                                val lm = it.layoutManager
                                val nowPosition = lm!!.getPosition(itemview) - 1
                                effectAdapter?.selectItem(nowPosition)
                            }
                        }
                    }
                })
                // Set on FastFlingRecyclerView to scale fling distance.
                it.flingFactor = 2.0f
                recordModel?.recordState?.observe(fragmentActivity, Observer { state ->
                    state?.run {
                        when(state){
                            // Returning to idle clears both button flags, leaves edit mode and
                            // re-enables scrolling. Every item is re-bound with the same payload
                            // used by the other states.
                            RecordState.NONE -> {
                                recordButton?.recording = false
                                recordButton?.recordFinish = false
                                effectAdapter?.editMode = false
                                effectAdapter?.notifyItemRangeChanged(0, effectAdapter?.itemCount ?: 0, 2)
                                (it.layoutManager as? CenterLayoutManager)?.setScrollEnabled(true)
                            }
                            RecordState.RECORDING -> {
                                recordButton?.recording = true
                                // 设置编辑状态
                                effectAdapter?.editMode = true
                                effectAdapter?.notifyItemRangeChanged(0, effectAdapter?.itemCount ?: 0, 2)
                                (it.layoutManager as? CenterLayoutManager)?.setScrollEnabled(false)
                            }
                            // Finishing keeps scrolling locked, as during recording, but leaves
                            // editMode as it was.
                            RecordState.FINISH -> {
                                recordButton?.recordFinish = true
                                effectAdapter?.notifyItemRangeChanged(0, effectAdapter?.itemCount ?: 0, 2)
                                (it.layoutManager as? CenterLayoutManager)?.setScrollEnabled(false)
                            }
                        }
                    }
                })
                recordModel?.durations?.observe(fragmentActivity, Observer {
                    // With no current camera info the divisor falls back to 1000. For example, a
                    // first duration of 500 gives progress 0.5.
                    val maxTime = recordModel?.currentCameraInfo?.recordDuration?:1000
                    recordButton?.progress = (it?.getOrNull(0) ?: 0f) / maxTime.toFloat()
                })
                // Each new list replaces the adapter data, and the view scrolls to a selected
                // item's adapter position (index plus one for the header). The first item is
                // skipped because it already sits centred by default.
                recordModel?.materialItems?.observe(fragmentActivity, Observer { list ->
                    effectAdapter?.setNewData(list)
                    list?.forEachIndexed { index: Int, materialItemInfo: MaterialItemInfo ->
                        if (materialItemInfo.selected && index != 0) {
                            it.scrollToPositionAfterLayout(index + 1)
                        }
                    }
                })
                // Repeats the selected-item scroll for the value already present, after the
                // current layout pass is queued, since the observer above may have run before the
                // list was laid out.
                it.post {
                    recordModel?.materialItems?.value?.forEachIndexed { index: Int, materialItemInfo: MaterialItemInfo ->
                        if (materialItemInfo.selected && index != 0) {
                            it.scrollToPositionAfterLayout(index + 1)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // The request code is matched against this field's input id, so results meant for other
        // fields fall through and return false.
        if (requestCode == inputBean.id.toInt()) {
            if (resultCode == Activity.RESULT_OK) {
                selectedPath = data.getStringExtra("result_path")
                setSelectData(selectedPath)
                // Stores the returned path as this field's selection and then finishes handling,
                // so true tells the caller the result was consumed.
                completeHandling()
                return true
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        recyclerView?.let { rv ->
            val location = IntArray(2)
            rv.apply {
                getLocationInWindow(location)
            }
            // A touch is claimed when its x lies within the carousel's horizontal span and its y
            // is at or below the carousel's top in window coordinates; there is no lower y bound.
            if (event != null && event.x >= location[0] && event.x <= location[0] + rv.width && event.y >= location[1]) {
                return true
            }
        }
        return false
    }

    fun requestPermissions(
        observer: PermissionCallback,
        vararg permissions: String
    ) {
        // An empty request returns without calling either callback method.
        if (permissions.isEmpty()) {
            return
        }
        if (permissionRequester == null) {
            permissionRequester = PermissionHelper(fragment.activity as Activity)
        }
        permissionRequester!!.request(observer, *permissions)
    }

    companion object
}
