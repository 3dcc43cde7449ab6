/*
 * Declares the settings entry points: the settings screen, the user and privacy protocols, the
 * help center, and joining a QQ group.
 */
package com.ai.nuwa.setting.api

import android.app.Activity

interface SettingService {

    fun startSettingActivity(activity: Activity)

    fun showUserProtocol(activity: Activity)

    fun showPrivacyProtocol(activity: Activity)

    fun showHelpCenter(activity: Activity)

    fun joinQQGroup(activity: Activity): Boolean
}
