/*
 * Defines the upgrade contract: init takes an app id, and check takes an Activity and a manual
 * flag.
 */
package com.ai.nuwa.upgrade.api

import android.app.Activity
import android.app.Application

interface UpgradeService {

    fun init(application: Application, appId: String)

    fun check(activity: Activity, manual: Boolean)
}
