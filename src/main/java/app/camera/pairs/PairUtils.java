package app.camera.pairs;

import android.util.Pair;

public final class PairUtils {
    /**
     * "first x second", e.g. a preview size pair (1280, 720) gives "1280x720".
     */
    public static String format(Pair pair) {
        return pair == null ? "" : pair.first + "x" + pair.second;
    }
}
