/*
 * Its static initializer turns a constant string into bytes with the default charset.
 */
package c.k.b.util;

public class ByteHolder {

    static {
        "#PART#".getBytes();
    }
}
