/*
 * Keeps one repeating RTC alarm that broadcasts a refresh action, with its period taken in seconds
 * from the refresh_interval_time config key. Once the key listener is registered, any change to
 * that key reschedules the alarm through the runtime context.
 */
package app.config.refresh

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.support.util.DateUtils2
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * 定时刷新服务端过来的配置的定时器
 */
class ConfigRefreshScheduler {

    /**
     * A fixed request code with the same action yields a matching PendingIntent, so cancel below
     * removes the earlier alarm.
     */
    private val requestCode = 11112222

    fun scheduleRefresh(context : Context){
        KLog.i("AppConfig", "set repeating refresh config Alarm  ")
        val updateIntent : Intent = Intent("action.com.duowan.config.refresh")
        val pendingIntent : PendingIntent = PendingIntent
            .getBroadcast(context, requestCode,updateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE);
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Seconds become milliseconds: a stored value of 3600 gives a 3,600,000 ms period.
        var lRepeatTime = AppConfig.getLong("refresh_interval_time", DateUtils2.HourConverter.hoursToSeconds(6L)) * 1000
        //重复设置前先取消
        alarmManager.cancel(pendingIntent)
        // RTC does not wake the device, and the start time of now makes the first broadcast fire
        // at once.
        alarmManager.setRepeating(AlarmManager.RTC,
            System.currentTimeMillis(),lRepeatTime,pendingIntent);
    }

    fun scheduleFromRuntime(){
        // With no context available, nothing is scheduled.
        RuntimeInfo.getContext()?.let {
            scheduleRefresh(it)
        }
    }

     fun registerKeyListener(){
        KLog.i("AppConfig", "register Key %s Changed Event! ", "refresh_interval_time")
        AppConfig.addCallBack("refresh_interval_time", object : ConfigKeyChangedCallBack {
            override fun keyChanged(valuse: String) {
                KLog.i("AppConfig", "Key %s Changed! ", "refresh_interval_time")
                scheduleFromRuntime()
            }
        })
    }
}
