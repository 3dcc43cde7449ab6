/*
 * Its static initializer constructs an AtomicInteger whose value starts at 1.
 */
package c.k.b.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IdCounterHolder {

    static {
        new AtomicInteger(1);
    }
}
