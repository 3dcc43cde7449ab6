/*
 * Runs a message loop on its own thread and starts activityClass in a new task, passing it a
 * Messenger. Any message sent back wakes a thread waiting on loadDexLock and records the app
 * version in PrefCache. The loop runs until quitLooper is called.
 */
package o.a.loaddex

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.util.Log
import app.support.util.AppVersionHelper
import app.cache4.PrefCache
import tv.athena.platform.multidex.LoadDexHelper

class LoadDexThread(private val context: Context?, val activityClass: Class<*>, private val loadDexLock: Any) : Thread() {
	lateinit var looper: Looper

	private lateinit var handler: Handler

	override fun run() {
		Looper.prepare()
		looper = Looper.myLooper()!!
		// The no-argument Handler binds to the current thread's looper, so it can only be built
		// after Looper.prepare.
		handler = @SuppressLint("HandlerLeak") object : Handler() {
			override fun handleMessage(msg: Message) {
				// The activity answers through the messenger; wake the thread waiting on the lock.
				synchronized(loadDexLock) {
					(loadDexLock as java.lang.Object).notify()
					PrefCache.getInstance()?.update(AppVersionHelper.getVersion(context!!), true)
				}
			}
		}
		val messenger = Messenger(handler)
		val intent = Intent()
		intent.setComponent(ComponentName(context?.packageName, activityClass.name))
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.putExtra(LoadDexHelper.ASSISTANT_MESSENGER, messenger)
		Log.e("LoadDexThread", "----------LoadDexThread start in process ${Process.myPid()}----------")
		context?.startActivity(intent)
		Looper.loop()
	}

	fun quitLooper() {
		// looper is lateinit, so calling this before run has assigned it throws.
		looper.quit()
	}
}
