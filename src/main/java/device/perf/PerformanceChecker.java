package device.perf;

import android.app.ActivityManager;
import android.content.Context;

import com.dralavo.commonutil.system.RuntimeContext;

/**
 * Tells whether this device should run the template editor with its lighter effects.
 */
public class PerformanceChecker {

    /** True on a low-RAM device or one with fewer than four cores. */
    public static boolean useLowerEffect() {
        Context context = RuntimeContext.getApplicationContext();
        ActivityManager am = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return (am != null && am.isLowRamDevice()) || Runtime.getRuntime().availableProcessors() < 4;
    }
}
