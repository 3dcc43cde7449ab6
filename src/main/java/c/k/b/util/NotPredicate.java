/*
 * Negates the wrapped predicate's result; predicate must be set before testing.
 */
package c.k.b.util;

import com.yy.mobile.util.FP;

public final class NotPredicate extends FP.Predicate {
    public FP.Predicate predicate;

    @Override
    public boolean test(Object val) {
        return !predicate.test(val);
    }
}
