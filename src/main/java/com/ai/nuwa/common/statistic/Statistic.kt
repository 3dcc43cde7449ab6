/*
 * Reports analytics events with an optional label, a key-value pair or a data map, and tracks page
 * resume and pause by name or by Activity.
 */
package com.ai.nuwa.common.statistic

import android.app.Activity

interface Statistic {

    fun onEvent(eventId: String)

    fun onEvent(eventId: String, label: String)

    fun onEvent(eventId: String, key: String, value: String, label: String)

    fun onEvent(eventId: String, label: String, data: Map<String, String>)

    fun onResume(pageName: String)

    fun onPause(pageName: String)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)
}
