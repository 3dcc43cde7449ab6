/*
 * Turns the server reply to an avatar change into its result code. On a non-negative code it
 * copies the cached user info with the new avatar, saves it and posts an EmptyAuthMessage; on a
 * negative code it only logs.
 */
package app.auth

import app.auth.message.EmptyAuthMessage
import c.k.b.util.LogUtil
import com.ai.nuwa.user.api.UserInfo
import com.ai.nuwa.user.bean.UserInfoRsp
import io.reactivex.functions.Function
import tv.athena.core.sly.Sly

internal class AvatarResultMapper : Function<UserInfoRsp, Int> {

    /**
     * Both fields must be set before apply runs, which setAvatar does; an unset one throws when
     * the mapper is first used.
     */
    lateinit var avatar: String
    lateinit var userServiceImpl: UserServiceImpl

    override fun apply(t: UserInfoRsp) = mapResult(t)

    fun mapResult(userInfoRsp: UserInfoRsp): Int {
        if (userInfoRsp.code >= 0) {
            // The copy, edit and assign happen under the same lock setNickname uses, so a nickname
            // change finishing at the same time is not overwritten.
            synchronized(userServiceImpl) {
                val userInfo = UserInfo(userServiceImpl.userInfo)
                userInfo.avatar = avatar
                userServiceImpl.userInfo = userInfo
                userServiceImpl.saveUserInfo(userServiceImpl.userInfo)
            }
            Sly.postMessage(EmptyAuthMessage())
        } else {
            LogUtil.info("UserServiceImpl", "setAvatar fail ${userInfoRsp.code}")
        }
        return userInfoRsp.code
    }
}
