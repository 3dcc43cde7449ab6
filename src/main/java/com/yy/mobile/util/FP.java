/*
 * Gives null-safe checks: eq treats two nulls as equal, and each empty overload treats null the
 * same as a zero-length value.
 */
package com.yy.mobile.util;

import java.util.Collection;
import java.util.Map;

/**
 * Small functional helpers: emptiness checks, null-safe equality and the predicate and function
 * types the c.k.b.util predicates build on.
 */
public class FP {

    /**
     * Abstract classes, not interfaces, so tests are written as anonymous subclasses rather than
     * lambdas.
     */
    public abstract static class Predicate {
        public abstract boolean test(Object val);
    }

    public abstract static class BiPredicate {
        public abstract boolean test(Object v1, Object v2);
    }

    public interface UnaryFunc {
        Object apply(Object o);
    }

    public static boolean eq(Object a, Object b) {
        // When a is set, the result is a.equals(b), so a's class's own equals decides.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean empty(Object[] a) {
        return a == null || a.length == 0;
    }
}
