/*
 * Runs the effect recording flow: start() launches it for a result, and onCreate rebuilds
 * EffectRecordModel from intent extras and saved state. After that it asks for permissions, and
 * EffectRecordFragment is added only once they are granted. The fragment reports each finished
 * clip through onRecordFinished, which moves the model to the next multiCameraInfo slot. After the
 * last slot it returns the model's EffectRecordData with RESULT_OK. initModel must run before
 * requestPermissions, because the permission set depends on model.currentCameraInfo.
 */
package com.yy.bi.videoeditor.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.prompt.PermissionHelper
import com.ai.nuwa.common.api.bean.InputBean
import com.alibaba.android.arouter.facade.annotation.Route
import com.bi.baseapi.media.EffectRecordData
import com.bi.utils.PermissionUtils
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.yy.bi.videoeditor.R

@Route(path = "/material_camera/record")
class EffectRecordActivity : FragmentActivity(), EffectRecordFragment.EffectRecordListener {

    private lateinit var model: EffectRecordModel
    /**
     * Stays null until permissions are granted, and a back press before that just finishes the
     * activity.
     */
    private var fragment: EffectRecordFragment? = null

    private lateinit var immersionBar: ImmersionBar

    companion object {
        fun start(
            fragment: Fragment?,
            requestCode: Int,
            inputResourcePath: String?,
            inputBean: InputBean?,
            data: EffectRecordData?,
            sourceFrom: String?
        ) {
            // Nothing starts when the fragment or its activity is null.
            val intent = Intent(fragment?.activity ?: return, EffectRecordActivity::class.java)
            intent.putExtra("input_bean", inputBean)
            intent.putExtra("input_resource_path", inputResourcePath)
            intent.putExtra("request_code", requestCode)
            intent.putExtra("recode_data", data)
            intent.putExtra("source_from", sourceFrom)
            fragment?.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_effect_record)
        initImmersionBar()
        initModel(savedInstanceState)
        requestPermissions()
    }

    private fun requestPermissions() {
        // A null camera info defaults to video, which also asks for microphone access.
        val isTakeVideo = model.currentCameraInfo?.isTakeVideo ?: true
        val permissionArray = if(isTakeVideo) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        PermissionUtils.permission(true, *permissionArray).callback(object: PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>?) {
                    initFragment()
                }

                override fun onDenied(denied: MutableList<String>?, deniedForever: MutableList<String>?) {
                    // An ordinary denial with an empty deniedForever list returns and leaves the
                    // activity open with no fragment. A permanent denial, or a null list, shows
                    // the settings dialog and closes the activity.
                    if (deniedForever?.isEmpty() == true) return
                    PermissionHelper(this@EffectRecordActivity).showManualSettingsDialog()
                    this@EffectRecordActivity.finish()
                }
            }).request()


    }

    private fun initImmersionBar() {
        // Hides the system bars; onResume runs this again so the bars stay hidden after the user
        // returns to the screen.
        immersionBar = ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .transparentBar()
        immersionBar.init()
    }

    override fun onBackPressed() {
        val currentFragment = fragment ?: let {
            finish()
            return
        }
        // The fragment decides: a true result finishes the activity, and false keeps it open.
        if (currentFragment.handleBackPressed()) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        initImmersionBar()
    }

    override fun onPause() {
        super.onPause()
        // When the activity is finishing, this calls the fragment's onDestroy early, in onPause.
        if (isFinishing) {
            fragment?.onDestroy()
        }
    }

    override fun onRecordFinished(index: Int, path: String?) {
        // With 3 camera entries, index 1 moves on to index 2 with the state reset to NONE, while
        // index 2 ends the flow. A null inputBean or null list counts as size 0, so the first clip
        // returns at once.
        if (model.currentIndex + 1 < (model.inputBean?.multiCameraInfo?.size ?: 0)) {
            model.recordState.value = RecordState.NONE
            model.selectIndex(model.currentIndex + 1)
        } else {
            val data = Intent()
            data.putExtra("recode_data", model.toEffectRecordData())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionBar.destroy()
    }

    private fun initModel(savedInstanceState: Bundle?) {
        // The model belongs to this activity, but the intent and saved state below overwrite its
        // fields on every creation.
        model = ViewModelProvider(this).get(EffectRecordModel::class.java)
        val intent = intent
        (intent.getSerializableExtra("input_bean") as? InputBean)?.let {
            model.inputBean = it
        }
        model.musicPath = intent.getStringExtra("input_resource_path")
        val data = intent.getSerializableExtra("recode_data") as? EffectRecordData
        // Without earlier data, the model starts fresh: empty lists, index 0 and replaceIndex -1.
        if (data == null) {
            model.recordState.value = RecordState.NONE
            model.videoPaths.value = arrayListOf()
            model.durations.value = arrayListOf()
            model.selectIndex(0)
            model.shadowPaths.value = arrayListOf()
            model.replaceIndex = -1
            model.firstFramePaths.value = arrayListOf()
        } else {
            model.recordState.value = RecordState.fromValue(data.state)
            model.videoPaths.value = data.videoList
            // The durations must arrive as a non-null list, because a null durationList makes this
            // cast throw.
            model.durations.value = data.durationList?.toMutableList() as ArrayList<Float>
            model.selectIndex(data.index)
            model.shadowPaths.value = data.shadowList
            model.replaceIndex = data.replaceIndex
            model.firstFramePaths.value = data.firstFrameList
        }
        // Saved state is applied after the intent data, so progress captured in
        // onSaveInstanceState wins on recreation.
        if (savedInstanceState != null) {
            val data = savedInstanceState.getSerializable("recode_data") as EffectRecordData
            model.recordState.value = RecordState.fromValue(data.state)
            model.videoPaths.value = data.videoList
            model.durations.value = data.durationList?.toMutableList() as ArrayList<Float>
            model.selectIndex(data.index)
            model.shadowPaths.value = data.shadowList
            model.replaceIndex = data.replaceIndex
            model.firstFramePaths.value = data.firstFrameList
        }
    }

    private fun initFragment() {
        fragment = EffectRecordFragment()
        fragment?.setEffectName(intent.getStringExtra("source_from"))
        fragment?.setRecordListener(this)
        // The fragment replaces whatever is in the container, so granting permissions again swaps
        // in a new instance.
        supportFragmentManager.beginTransaction().replace(R.id.effect_record_container, fragment!!).commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "recode_data" key that initModel reads back and that the result intent
        // carries.
        outState.putSerializable("recode_data", model.toEffectRecordData())
    }

}
