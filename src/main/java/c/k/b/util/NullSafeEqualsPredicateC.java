/*
 * Two-argument test that returns FP.eq applied to both arguments.
 */
package c.k.b.util;

import com.yy.mobile.util.FP;

public final class NullSafeEqualsPredicateC extends FP.BiPredicate {
    @Override
    public boolean test(Object v1, Object v2) {
        return FP.eq(v1, v2);
    }
}
