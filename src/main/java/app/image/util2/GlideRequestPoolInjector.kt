/*
 * Uses reflection to swap Glide's static SingleRequest pool for a wrapper that gives each request
 * it hands out a new debug state verifier. Nothing is injected at load: init only registers a
 * config-key callback, and each change re-reads the boolean and injects when it is true. The early
 * return on an existing wrapper means it is installed at most once, and a later false value leaves
 * it in place. Reflection failures are caught and logged, not thrown.
 */
package app.image.util2

import androidx.core.util.Pools
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.util.pool.StateVerifier
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigKeyChangedCallBack
import tv.athena.klog.api.KLog

private object GlideRequestPoolInjector {

    private var hookEnabled = false

    init {
        AppConfig.addCallBack("enable_fuck_glide_log", object : ConfigKeyChangedCallBack {
            override fun keyChanged(value: String) {
                refreshEnabledState()
            }
        })
    }

    private fun refreshEnabledState() {
        // The stored flag is only the fallback when the key has no value.
        val settingEnabled = AppConfig.getBoolean("enable_fuck_glide_log", hookEnabled)
        if (settingEnabled) {
            injectRequestPool()
        }
        hookEnabled = settingEnabled
    }

    fun injectRequestPool() {
        try {
            val poolField = SingleRequest::class.java.getDeclaredField("POOL")
            poolField.isAccessible = true
            // A null or wrongly typed value throws here and is handled by the catch below.
            val pool = poolField.get(null) as Pools.Pool<SingleRequest<*>>
            // Stops repeated true callbacks from wrapping the wrapper again.
            if (pool is RequestPoolWrapper) return
            val injectedPool: Pools.Pool<SingleRequest<*>> = RequestPoolWrapper(pool)

            // 临时去掉POOL的final修饰，替换后再恢复
            val accessFlagField = Field::class.java.getDeclaredField("accessFlags")
            accessFlagField.isAccessible = true
            // Clears only the FINAL bit; on a runtime whose Field lacks accessFlags,
            // getDeclaredField throws and the warning is logged instead.
            accessFlagField.setInt(poolField, poolField.getModifiers() and Modifier.FINAL.inv())
            poolField.set(null, injectedPool)
            accessFlagField.setInt(poolField, poolField.getModifiers() or Modifier.FINAL)
            KLog.i("Glide", "inject Fuck Glide RequestPool Success !")
        } catch (t: Throwable) {
            KLog.w("Glide", "Inject Glide RequestPool Failed")
        }
    }

    private fun attachStateVerifier(request: SingleRequest<*>?): SingleRequest<*>? {
        applyStateVerifier(request)

        return request
    }

    private fun applyStateVerifier(request: SingleRequest<*>?): SingleRequest<*>? {
        try {
            val stateVerifierField = SingleRequest::class.java.getDeclaredField("stateVerifier")
            stateVerifierField.isAccessible = true
            // Indexed assignment is Field.set; for a null request it throws, the trace is printed
            // and null is returned unchanged.
            stateVerifierField[request] = createStateVerifier()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return request
    }

    /**
     * DebugStateVerifier => StateVerifier
     */
    private fun createStateVerifier(): StateVerifier {
        try {
            val aClassLoader: ClassLoader =
                StateVerifier::class.java.getClassLoader()!! //这里得到的对应的是StateVerifier的ClassLoader
            // The dollar sign is needed because the nested class is loaded by its binary name; the
            // cast is unchecked.
            val enclosedClass = aClassLoader.loadClass("com.bumptech.glide.util.pool.StateVerifier\$DebugStateVerifier") as Class<StateVerifier>
            val declaredConstructor = enclosedClass.getDeclaredConstructor()
            declaredConstructor.isAccessible = true
            return declaredConstructor.newInstance()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // Reached only after a failure above, so acquire still sets a plain verifier on the
        // request.
        return StateVerifier.newInstance()
    }

    /**
     * Release passes straight through; acquire replaces the verifier after the delegate returns,
     * so each acquired request gets its own new instance.
     */
    class RequestPoolWrapper(private val pool: Pools.Pool<SingleRequest<*>>) : Pools.Pool<SingleRequest<*>> {

        override fun release(instance: SingleRequest<*>): Boolean {
            return pool.release(instance)
        }

        override fun acquire(): SingleRequest<*>? {
            val request = pool.acquire()
            attachStateVerifier(request)
            return request
        }
    }

}
