/*
 * Shows the result of a material edit: a video preview, share buttons for several targets and a
 * recommended-materials fragment, and it saves the video to the gallery once storage permission is
 * held. Callers launch it through start, which puts the item, result type and media path into the
 * intent. isToolbarEnabled reads these extras and rejects an empty path before onToolbarInit
 * builds the screen from them. onActivityReady starts the gallery save, which first asks for write
 * permission and then continues in onPermissionsGranted, or shows a settings dialog from
 * onPermissionsDenied. Share clicks go through onClick to the VideoShareHelper view model, which
 * shares the file and records the use.
 */
package com.ai.nuwa.material.edit.result

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.material.dialog.BiAlertDialog
import app.material.edit.MaterialEventReporter
import app.material.result.VideoShareHelper
import app.support.util.UtilProvider
import app.toast2.ToastUtil
import com.ai.nuwa.common.api.bean.MaterialItem
import com.ai.nuwa.common.app.BaseActivity
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.material.edit.R
import com.ai.nuwa.material.edit.edit.MaterialPreviewFragment
import com.ai.nuwa.material.edit.recommened.MaterialRecommendedFragment
import com.ai.nuwa.share.api.ShareTarget
import kotlinx.android.synthetic.main.material_edit_result_activity.*

class MaterialEditResultActivity : BaseActivity(), View.OnClickListener {

    // Each when over resultType has one branch, in dispatchResultType, saveMediaToDcim and
    // shareTo. A new value needs a branch in each of them, or it does nothing there.
    enum class ResultType{
        LOCAL_VIDEO
    }

    private lateinit var materialItem: MaterialItem
    private lateinit var resultType: ResultType
    private lateinit var mediaPath: String
    // Cached so attachRecommendedFragment adds the fragment at most once while this instance
    // lives.
    private var recommendedFragment: MaterialRecommendedFragment? = null
    // Fetched through ViewModelProvider, so it is scoped to this activity and the same instance
    // comes back after a configuration change.
    private val viewModel by lazy {
        ViewModelProvider(this).get(VideoShareHelper::class.java)
    }

    // This reads materialItem and resultType, so it depends on readIntentExtras having already run
    // from isToolbarEnabled. Otherwise the lateinit fields throw.
    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        super.onToolbarInit(toolbar, savedInstanceState)
        toolbar?.setTitle(materialItem.biName ?: resources.getString(R.string.common_app_name))

        dispatchResultType()
        bindShareButtons()

        attachRecommendedFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.material_edit_result_activity
    }

    override fun isToolbarEnabled(): Boolean {
        // The extras are read here, not in onCreate, because this is the first hook that uses
        // them. Its result comes from checkMediaPath, so an empty path turns the toolbar off
        // instead of failing.
        readIntentExtras()
        return checkMediaPath()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.wechatShareAppFl -> shareTo(ShareTarget.WECHAT)
            R.id.kwaiAppShareFl -> shareTo(ShareTarget.KUAISHOU)
            R.id.momentsShareFl -> showMomentsShareDialog()
            R.id.tiktokShareFl -> shareTo(ShareTarget.DOUYIN)
            R.id.otherShareFl -> shareTo(ShareTarget.OTHER)
        }
    }

    private fun readIntentExtras(){
        // The casts throw if an extra is missing or has another type, so callers should go through
        // start, which uses the same keys.
        materialItem = intent.getSerializableExtra(ARG_TECH_ITEM) as MaterialItem
        resultType = intent.getSerializableExtra(ARG_TYPE) as ResultType
        mediaPath = intent.getStringExtra(EXT_MEDIA_PATH)
    }

    private fun dispatchResultType(){
        when(resultType){
            ResultType.LOCAL_VIDEO -> showPreviewFragment()
        }
    }

    private fun attachRecommendedFragment(){
        if(null == recommendedFragment){
            // After recreation the fragment manager restores the fragment under its class-name
            // tag. Looking it up first keeps a second copy from being added.
            recommendedFragment = supportFragmentManager.findFragmentByTag(MaterialRecommendedFragment::class.java.name) as MaterialRecommendedFragment?
            if(null == recommendedFragment){
                recommendedFragment = MaterialRecommendedFragment.newInstance(materialItem.biId)
                recommendedFragment?.let {
                    supportFragmentManager.beginTransaction().add(R.id.recommendedFl, it, it.javaClass.name).commit()
                }
            }
        }
    }

    private fun bindShareButtons(){
        wechatShareAppFl.setOnClickListener(this)
        kwaiAppShareFl.setOnClickListener(this)
        momentsShareFl.setOnClickListener(this)
        tiktokShareFl.setOnClickListener(this)
        otherShareFl.setOnClickListener(this)

        // The moments icon is disabled together with the WECHAT one because the moments dialog
        // opens that same target's app.
        if(!viewModel.isShareTargetInstalled(ShareTarget.WECHAT)){
            wechatIv.isEnabled = false
            momentsIv.isEnabled = false
        }
        if(!viewModel.isShareTargetInstalled(ShareTarget.KUAISHOU)){
            kwaiIv.isEnabled = false
        }
        if(!viewModel.isShareTargetInstalled(ShareTarget.DOUYIN)){
            tiktokIv.isEnabled = false
        }
    }

    private fun showPreviewFragment(){
        // If containerFl already holds a fragment, for example one restored after rotation, no new
        // preview is added.
        if(null != supportFragmentManager.findFragmentById(R.id.containerFl)) return
        val fragment = MaterialPreviewFragment.newInstance(
                videoUrl = mediaPath, previewUrl = null, option = null)
        supportFragmentManager.beginTransaction().add(
                R.id.containerFl, fragment).commit()
    }

    private fun saveMediaToDcim(){
        // Without the permission, the save row is hidden until onPermissionsGranted shows it
        // again and retries this save.
        if (!hasPermissions(arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            requestPermissionsWithRationale(resources.getString(R.string.material_edit_request_external_storage),
                    REQUEST_CODE_PERMISSION, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
            saveToDCIMLl.setVisibility(View.GONE)
            return
        }
        // This runs only when the permission is already held. A false return from
        // saveVideoToGallery only shows a toast, and nothing is retried.
        when(resultType){
            ResultType.LOCAL_VIDEO -> {
                if(!viewModel.saveVideoToGallery(this@MaterialEditResultActivity, mediaPath)){
                    UtilProvider.getAppHelper()
                    ToastUtil.showToast(R.string.material_edit_result_save_fail)
                }
            }
        }
    }

    private fun showMomentsShareDialog() {
        // The event is reported, and the use is recorded below, as soon as the dialog opens,
        // whether or not the user confirms.
        MaterialEventReporter.reportMaterialPlatform(materialItem.biId, "MOMENTS")

        val dialog = BiAlertDialog(this)
        dialog.setTitle("已保存视频到相册\n请到朋友圈上传视频来分享哦！")
        dialog.setOkText("去微信分享")
        dialog.setCancelText("取消")
        dialog.setClickListener(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Both dialogs in this class treat which == 1 as the OK button.
                if (which == 1) {
                    try {
                        // A null launch intent makes !! throw, and the catch turns that into the
                        // manual-share toast, just like a failed startActivity.
                        val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")!!
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this@MaterialEditResultActivity, "请手动打开朋友圈进行分享", Toast.LENGTH_LONG).show()
                    }
                } else {
                    dialog.dismiss()
                }
            }
        })
        dialog.show()
        viewModel.recordMaterialUse(materialItem.biId)
    }

    // Reached from onPermissionsDenied for any request code. OK sends the user to this app's
    // settings screen, and any other button reports that the save failed.
    private fun showPermissionDeniedDialog() {
        val dialog = BiAlertDialog(this)
        dialog.setMessageRes(R.string.material_edit_storage_phone_state_permission)
        dialog.setOkTextRes(R.string.material_edit_to_set)
        dialog.setCancelTextRes(R.string.material_edit_close)
        dialog.setClickListener(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                if (which == 1) {
                    this@MaterialEditResultActivity.openAppSettings()
                } else {
                    UtilProvider.getAppHelper()
                    ToastUtil.showToast(R.string.material_edit_save_dcim_fail)
                }
            }
        })
        dialog.show()
    }

    private fun checkMediaPath(): Boolean{
        // A length of 0 fails the check. The toast is the only feedback, and the activity stays
        // open without a toolbar.
        if(0 == mediaPath.length){
            UtilProvider.getAppHelper()
            ToastUtil.showToast(R.string.material_edit_result_media_path_no_found)
            return false
        }
        return true
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The save runs automatically each time the activity is ready, with no button press.
        saveMediaToDcim()
    }

    private fun shareTo(target: ShareTarget){
        // The share is handed to the view model first. Then the use is recorded and the target's
        // toString() is reported as the platform name.
        when(resultType){
            ResultType.LOCAL_VIDEO -> viewModel.shareVideo(this, target, mediaPath)
        }
        viewModel.recordMaterialUse(materialItem.biId)
        MaterialEventReporter.reportMaterialPlatform(materialItem.biId, target.toString())
    }

    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsGranted(requestCode, perms)
        // Only this class's storage request shows the save row again and retries. Other request
        // codes only reach the base class.
        if(REQUEST_CODE_PERMISSION == requestCode){
            saveToDCIMLl.setVisibility(View.VISIBLE)
            saveMediaToDcim()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>, hasNeverAskAgain: Boolean) {
        super.onPermissionsDenied(requestCode, perms, hasNeverAskAgain)
        showPermissionDeniedDialog()
    }


    /**
     * 打开APP的详情设置
     */
    fun Activity?.openAppSettings() {
        // Declared as a member extension on a nullable receiver, so a null Activity returns
        // without doing anything.
        if (this == null) return
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The "package:" URI picks this app's details page in system settings. NEW_TASK,
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep that screen out of this task and out of
        // recents.
        intent.data = Uri.parse("package:" + packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    companion object{
        /**
         * These keys are shared by start and readIntentExtras, and changing one side alone breaks
         * the launch.
         */
        private const val ARG_TECH_ITEM = "ext_materila_item"
        private const val ARG_TYPE = "ext_result_type"
        private const val EXT_MEDIA_PATH = "ext_media_path"

        @JvmStatic
        fun start(context: Context, materialItem: MaterialItem, type: ResultType,
                  mediaPath: String){
            // MaterialItem and ResultType are stored as Serializable extras, which
            // readIntentExtras reads back with getSerializableExtra.
            context.startActivity(Intent(context, MaterialEditResultActivity::class.java).apply {
                putExtra(ARG_TECH_ITEM, materialItem)
                putExtra(ARG_TYPE, type)
                putExtra(EXT_MEDIA_PATH, mediaPath)
            })
        }

        /**
         * Must match the code passed to requestPermissionsWithRationale so onPermissionsGranted
         * can tell this request apart.
         */
        private const val REQUEST_CODE_PERMISSION = 6666
    }
}
