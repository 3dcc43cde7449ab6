/*
 * Single-argument predicate made by fixing boundValue as the first argument of biPredicate.
 */
package c.k.b.util;

import com.yy.mobile.util.FP;

public final class BoundPredicate extends FP.Predicate {
    public Object boundValue;
    public FP.BiPredicate biPredicate;

    @Override
    public boolean test(Object val) {
        return biPredicate.test(boundValue, val);
    }
}
