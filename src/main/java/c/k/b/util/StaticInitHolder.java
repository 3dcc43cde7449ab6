/*
 * Its static initializer creates one instance of the class itself.
 */
package c.k.b.util;

public class StaticInitHolder {

    static {
        new StaticInitHolder();
    }
}
