/*
 * Two-argument test that calls v2.equals(v1), so v2 must not be null.
 */
package c.k.b.util;

import com.yy.mobile.util.FP;

public final class EqualsBiPredicate extends FP.BiPredicate {
    @Override
    public boolean test(Object v1, Object v2) {
        return v2.equals(v1);
    }
}
