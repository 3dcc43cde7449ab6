/*
 * Shows the signed-in user's nickname and avatar and lets them be changed. Tapping the avatar
 * opens a two-item sheet: take a photo with the system camera into a cache file, or pick a picture
 * with the media picker. Either result comes back through onActivityResult and goes to
 * UserProfileViewModel.updateAvatar behind a loading indicator. Tapping the nickname opens
 * ModifyNicknameActivity. Observers on the view model hide the loading, toast a failure and redraw
 * from UserHelper when user info changes.
 */
package com.ai.nuwa.user.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ai.nuwa.common.app.BaseActivity
import app.util.loadAvatar
import app.user.UserHelper
import com.ai.nuwa.common.widget.BottomListDialog
import com.ai.nuwa.common.widget.Toolbar
import com.ai.nuwa.imageloader.ImageLoader
import com.ai.nuwa.imageloader.ImageLoaders
import com.ai.nuwa.user.R
import app.axis.AxisServices
import app.toast2.ToastUtil
import app.util.FileUriUtil
import com.bi.utils.PermissionUtils
import com.dralavo.mediaprocessing.IMediaPicker
import java.io.File

class UserProfileActivity : BaseActivity() {
    companion object {
        /**
         * onActivityResult uses these request codes to tell the album result from the camera
         * result.
         */
        private const val REQUEST_ALBUM = 1
        private const val REQUEST_CAMERA = 2

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserProfileActivity::class.java))
        }
    }

    override fun isToolbarEnabled(): Boolean {
        // The toolbar is enabled only while a user is logged in.
        return UserHelper.isLogin
    }

    override fun getLayoutId(): Int {
        return R.layout.user_profile_activity
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserProfileViewModel::class.java)
    }

    /**
     * Where the system camera writes the picture.
     */
    private val photoFile by lazy { File(cacheDir, "avatar_photo.jpg") }

    private fun openAlbum() {
        // Only jpg, jpeg, png and webp files are offered. The pick comes back in onActivityResult
        // under REQUEST_ALBUM.
        AxisServices.getService(IMediaPicker::class.java)?.startSingleMediaPickerForResult(this, REQUEST_ALBUM,
            arrayOf("jpg", "jpeg", "png", "webp"), false, 0, 0, null)
    }

    /**
     * The app declares CAMERA, so the system camera may be started only once it is granted.
     */
    private fun takePhoto() {
        PermissionUtils.permission(true, Manifest.permission.CAMERA).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: List<String>) {
                // The same cache file is reused for every capture. createNewFile makes it only
                // when it is missing, so an earlier photo stays there until the camera overwrites
                // it.
                photoFile.createNewFile()
                // The camera writes to the URI from FileUriUtil. The write grant on the intent
                // lets it write into this app's cache directory.
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtil.getFileUri(this@UserProfileActivity, photoFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intent, REQUEST_CAMERA)
            }

            // A refusal does nothing: no camera is started and no message is shown.
            override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {}
        }).request()
    }

    /**
     * The picked picture, or the one the camera wrote, becomes the avatar; nothing picked changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val image = when {
            // The album branch leaves resultCode to parseImageResult. If the picker service, its
            // result, the uri or the path is null, the when yields null and the method returns
            // without a request.
            requestCode == REQUEST_ALBUM -> AxisServices.getService(IMediaPicker::class.java)
                ?.parseImageResult(requestCode, resultCode, data)?.uri?.path?.let { File(it) }
            // The camera branch ignores data and uses photoFile, where EXTRA_OUTPUT told the
            // camera to write, but only on RESULT_OK.
            requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK -> photoFile
            else -> null
        } ?: return
        // showLoading is matched by hideLoading in the avatarResult observer.
        showLoading()
        viewModel.updateAvatar(image)
    }

    /**
     * Reads UserHelper on every call, so it shows the latest info; called at init and on every
     * userInfoUpdated emission.
     */
    private fun bindUserInfo() {
        val userInfo = UserHelper.userInfo

        findViewById<TextView>(R.id.nicknameTv).text = userInfo.nickname
        val imageLoader: ImageLoader<ImageView> = ImageLoaders.of(this)
        imageLoader.loadAvatar(findViewById<ImageView>(R.id.avatarIv), userInfo.avatar)
    }


    override fun onToolbarInit(toolbar: Toolbar?, savedInstanceState: Bundle?) {
        toolbar?.setTitle(R.string.user_profile_title)
        bindUserInfo()
    }

    override fun onToolbarReady(toolbar: Toolbar?) {
        // The list order fixes the dialog positions: 0 is the camera and 1 the album, as
        // onItemClick expects.
        val itemList: ArrayList<String> = ArrayList()

        val takePhotoRes = getString(R.string.user_profile_take_picture)
        itemList.add(takePhotoRes)

        val openAlbumRes = getString(R.string.user_profile_select_from_album)
        itemList.add(openAlbumRes)

        findViewById<RelativeLayout>(R.id.avatarLayout).setOnClickListener {
            // A new dialog is built on each tap, reusing the same item list.
            val bottomDialog = BottomListDialog(this, itemList)
            bottomDialog.setOnItemClickListener(object : BottomListDialog.OnItemClickListener {
                override fun onItemClick(position: Int, item: String) {
                    if (position == 0) { //0拍照
                        takePhoto()
                    } else { //1 相册
                        openAlbum()
                    }
                }
            })
            bottomDialog.show()
        }


        findViewById<RelativeLayout>(R.id.nicknameLayout).setOnClickListener {
            ModifyNicknameActivity.start(this)
        }

        // A non-negative result only hides the loading. The avatar view itself is redrawn only by
        // bindUserInfo.
        viewModel.avatarResult.observe(this, Observer<Int> {
            hideLoading()
            if (it < 0) {
                ToastUtil.showToast(getString(R.string.user_modify_avatar_fail, it))
            }
        })

        // userInfoUpdated starts as false, so LiveData hands that value to this observer once it
        // becomes active, and bindUserInfo runs again then. Each later assignment redraws again.
        viewModel.userInfoUpdated.observe(this, Observer<Boolean> {
            bindUserInfo()
        })
    }

}
