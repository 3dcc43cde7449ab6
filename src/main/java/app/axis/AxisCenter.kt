/*
 * Looks up and lazily creates one service instance per interface class, cached by Class object in
 * a process-wide concurrent map. On a miss, a binder class found by name builds the instance. Its
 * init hook runs if it implements AxisLifecycle, and then it is cached.
 */
package app.axis

import android.util.Log
import tv.athena.core.axis.AxisLifecycle
import tv.athena.core.axis.AxisProvider
import java.util.concurrent.ConcurrentHashMap

class AxisCenter private  constructor(){
    companion object{
        private val serviceCache : ConcurrentHashMap<Class<*>,Any> = ConcurrentHashMap()
        fun getServiceCache() : ConcurrentHashMap<Class<*>,Any>{
            return serviceCache
        }

        fun<T>getService(clazz: Class<T>) : T?{
            var axisService : T? = getServiceCache()[clazz] as T?
            if (axisService != null){
                return axisService
            }else{
                // Locking on the requested Class and reading the cache again means callers that
                // miss at the same moment build one instance, while other classes are not blocked.
                synchronized(clazz){
                    try {
                        axisService = getServiceCache()[clazz] as T?
                        if (axisService == null){
                            // For interface a.B this loads a.B$$AxisBinder; a missing class lands
                            // in the catch.
                            val axisServiceBinder : Class<*> =  Class.forName(clazz.canonicalName + "\$\$AxisBinder")
                            val axisInstance : Any? = axisServiceBinder.newInstance()
                            val axisProvider : AxisProvider<T>? = axisInstance as? AxisProvider<T>
                            axisService = axisProvider?.buildAxisPoint(clazz) as? T

                            val axisLifecycle : AxisLifecycle? = axisService as? AxisLifecycle

                            axisLifecycle?.init()

                            // If nothing was built, this cast throws, so null is returned, nothing
                            // is cached, and a later call tries again.
                            getServiceCache()[clazz] = axisService as Any
                        }
                    }catch (e : Exception){
                        Log.e("AxisCenter","newInstance Axis Service fail, " + e)
                        return null
                    }
                }
            }

            return axisService
        }

    }

}
