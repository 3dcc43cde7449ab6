/*
 * Reads display metrics from the app Resources, which come from RuntimeContext's context. dpToPx
 * is the same as dpToPixels.
 */
package c.k.b.util;

import android.content.res.Resources;

import com.dralavo.commonutil.system.RuntimeContext;

public class DisplayUtil {

    /**
     * Screen width
     *
     * @return screen width in pixels
     */
    public static int screenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Convert the dp to pixel
     */
    public static int dpToPx(float dp) {
        return dpToPixels(dp);
    }

    public static int dpToPixels(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dp * scale + 0.5f);
    }

    public static Resources getResources() {
        return RuntimeContext.getContext().getResources();
    }
}
