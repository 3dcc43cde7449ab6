package app.support.util

import android.os.Looper
import java.text.SimpleDateFormat

object DateUtils2 {

    fun safeMultiply(a: Long, b: Long): Long{
        return multiplyClamped(a, b)
    }

    /** Multiplies two numbers, clamping at {@link Long#MAX_VALUE} or {@link Long#MIN_VALUE} if the result overflows long space.  */
    @JvmStatic
    fun multiplyClamped(a: Long, b: Long): Long {
        // Bounds are checked by division before multiplying, so overflow is caught before it
        // happens.
        if (a > Long.MAX_VALUE / b) {
            return Long.MAX_VALUE
        }
        return if (a < Long.MIN_VALUE / b) {
            Long.MIN_VALUE
        } else a * b

    }

    /** Returns the number of milliseconds representable by the given number of minutes, clamping if necessary (though unlikely).  */
    object MinuteConverter {
        fun minutesToMillis(minutes: Long): Long {
            // E.g. 5 minutes gives 300000; above 153722867280912 minutes the result is
            // Long.MAX_VALUE.
            return safeMultiply(minutes, 60000L)
        }
    }

    /** Returns the number of seconds representable by the given number of hours, clamping if necessary (though unlikely).  */
    object HourConverter {
        fun hoursToSeconds(hours: Long): Long {
            return safeMultiply(hours, 3600L)
        }
    }

    internal object LazyHolderE

    internal object LazyHolderF

    internal object LazyHolderG

    internal object LazyHolderC

    internal object LazyHolderA

    @JvmField
    val formatCache = HashMap<String, SimpleDateFormat>()

    @JvmStatic
    fun getDateFormat(format: String): SimpleDateFormat {
        // SimpleDateFormat isn't thread-safe, so getDateFormat caches only on the main thread;
        // cached instances are shared, so don't mutate them.
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            formatCache.getOrPut(format) {
                SimpleDateFormat(format)
            }
        } else {
            SimpleDateFormat(format)
        }
    }
}
