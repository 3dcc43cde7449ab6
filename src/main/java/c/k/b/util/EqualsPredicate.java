/*
 * Tests object.equals(value); the object under test must not be null.
 */
package c.k.b.util;

import com.yy.mobile.util.FP;

public final class EqualsPredicate extends FP.Predicate {

    public Object value;

    @Override
    public boolean test(Object object) {
        return object.equals(value);
    }
}
