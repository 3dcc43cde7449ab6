/*
 * Sends an avatar url as an avatar-only user info update for the uid taken from UserHelper.
 */
package app.auth

import app.user.UserHelper
import com.ai.nuwa.user.bean.UserInfoRsp
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object SetAvatarFunction : Function<String, Observable<UserInfoRsp>> {
    override fun apply(avatar: String): Observable<UserInfoRsp> {
        val uid = UserHelper.uid
        return UserRepository.updateUserInfo(uid, null, avatar)
    }
}
