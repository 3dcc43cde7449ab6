/*
 * Asks the UserService obtained from AxisServices to destroy the account and publishes the outcome
 * to destroyResult: the returned Int on success, -1 on error.
 */
package app.user.stats

import androidx.lifecycle.MutableLiveData
import app.axis.AxisServices
import app.cache.viewmodel.CacheResult
import app.cache.viewmodel.CacheViewModel
import app.auth.UserServiceImpl
import com.ai.nuwa.user.api.UserService
import com.dralavo.arch.viewmodel.ViewModelCallback

class UserCountViewModel : CacheViewModel() {

    val destroyResult = MutableLiveData<Int>()

    fun destroyAccount() {
        // The cast requires the registered service to be a UserServiceImpl; any other
        // implementation, or null, throws here.
        val userService = AxisServices.getService(UserService::class.java) as UserServiceImpl
        enqueue(userService.destroyAccount(),
                object : ViewModelCallback<Int> {
                    override fun onCallback(result: CacheResult<Int>) {
                        result.data?.let { destroyResult.setValue(it) }
                        result.error?.let { destroyResult.setValue(-1) }
                    }

                })
    }
}
