package com.bi.baseapi.app

import android.app.Activity
import android.app.Application

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * @Description: Activity
 */
@Keep
interface IActivityLifecycleService {
    /**
     * 注册生命周期监听
     * @param app
     */
    fun registerActivityLifecycle(app: Application)

    /**
     *  获得当前存活的activities列表
     * @return
     */
    fun getActivities(): ArrayList<Activity>
}
