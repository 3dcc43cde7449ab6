/*
 * Forwards an Int cache result into pendingResult of a UserProfileViewModel, writing -1 on error.
 * profile must be assigned before onCallback runs.
 */
package app.user.profile

import app.cache.viewmodel.CacheResult
import com.ai.nuwa.user.profile.UserProfileViewModel
import com.dralavo.arch.viewmodel.ViewModelCallback

/**
 * 把结果写入[UserProfileViewModel]，出错时写入-1
 */
internal class UserProfileCallback<T> : ViewModelCallback<Int> {

    lateinit var profile: UserProfileViewModel

    override fun onCallback(result: CacheResult<Int>) {
        result.data?.let { profile.pendingResult.setValue(it) }
        // This runs after the data branch, so if both are present, -1 is the last value set.
        result.error?.let { profile.pendingResult.setValue(-1) }
    }

}
