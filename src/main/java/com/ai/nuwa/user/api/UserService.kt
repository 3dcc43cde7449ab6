/*
 * Declares the user module's contract: setup with an app key, login state and identity queries,
 * opening user screens, creating the user main fragment, and logout.
 */
package com.ai.nuwa.user.api

import android.app.Activity

import androidx.fragment.app.Fragment

interface UserService {
    fun init(appKey: String)
    fun isLogin(): Boolean
    fun getUserInfo(): UserInfo
    fun getOTP(): String
    fun getUid(): Long
    fun startLoginActivity(activity: Activity)
    fun newUserMainFragment(): Fragment
    fun startAccountManageActivity(activity: Activity)
    fun startUserProfileActivity(activity: Activity)
    fun startMemberActivity(activity: Activity)
    fun logout()
}
