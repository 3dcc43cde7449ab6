/*
 * Adapts PairUtils.format into a unary function, so pairs can be formatted through a generic
 * function interface.
 */
package app.camera.pairs;

import android.util.Pair;

import com.yy.mobile.util.FP;

public final class PairFormatter implements FP.UnaryFunc {
    public String apply(Pair pair) {
        return PairUtils.format(pair);
    }

    @Override
    public Object apply(Object o) {
        // An argument that is not a Pair makes this cast throw ClassCastException.
        return apply((Pair) o);
    }
}
