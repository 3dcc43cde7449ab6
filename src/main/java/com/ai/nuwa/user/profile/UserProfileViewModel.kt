/*
 * Backs the profile and nickname screens. Sly user-info messages set userInfoUpdated.
 * updateNickname calls the user service's setNickname. updateAvatar first uploads the file, then
 * calls setAvatar with the uploaded url. Both turn a CacheResult into its data, or -1 on error,
 * and post that to their LiveData.
 */
package com.ai.nuwa.user.profile

import androidx.lifecycle.MutableLiveData
import app.auth.UserServiceImpl
import com.ai.nuwa.user.api.UserService
import app.auth.message.EmptyAuthMessage
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import com.dralavo.arch.viewmodel.ViewModelCallback
import tv.athena.annotation.Subscribe
import app.axis.AxisServices
import app.upload.OssFileUploader
import java.io.File
import tv.athena.core.sly.Sly

class UserProfileViewModel : CacheViewModel() {

    val userInfoUpdated = MutableLiveData<Boolean>(false)

    val nicknameResult = MutableLiveData<Int>()

    val pendingResult = MutableLiveData<Int>()

    /**
     * The setAvatar result on success, or -1 on any error (upload or request).
     */
    val avatarResult = MutableLiveData<Int>()

    @Subscribe
    fun onUserInfoChange(event: EmptyAuthMessage) {
        //用户信息变化
        userInfoUpdated.value = true
    }

    init {
        Sly.subscribe(this)
    }

    fun updateNickname(nickname: String) {
        // The hard cast requires the registered UserService to be a UserServiceImpl.
        val userServiceImpl = AxisServices.getService(UserService::class.java) as UserServiceImpl
        enqueue(userServiceImpl.setNickname(nickname), object :ViewModelCallback<Int> {
            override fun onCallback(result: CacheResult<Int>) {
                result.data?.let { nicknameResult.value = it }
                // The error is applied after the data, so if both are set the value left is -1. If
                // neither is set, nothing is posted.
                result.error?.let { nicknameResult.value = -1 }
            }
        })
    }

    /**
     * Uploads the picture to the object store, as the music upload does; its url becomes the
     * avatar.
     */
    fun updateAvatar(image: File) {
        val userServiceImpl = AxisServices.getService(UserService::class.java) as UserServiceImpl
        // Only finished progress events pass the filter. Each one starts a setAvatar with the url
        // of the first upload info, which belongs to the single image passed in.
        val upload = OssFileUploader(listOf(image)).observeProgress().filter { it.isFinished }
            .flatMap { userServiceImpl.setAvatar(it.infos.first().uploadedUrl) }
        enqueue(upload, object : ViewModelCallback<Int> {
            override fun onCallback(result: CacheResult<Int>) {
                result.data?.let { avatarResult.value = it }
                result.error?.let { avatarResult.value = -1 }
            }
        })
    }

    override fun onCleared() {
        Sly.unSubscribe(this)
        super.onCleared()
    }

}
