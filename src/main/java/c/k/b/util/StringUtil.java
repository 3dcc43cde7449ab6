/*
 * isBlank is true for null, empty, or whitespace-only strings.
 */
package c.k.b.util;

public class StringUtil {
    public static boolean isBlank(String s) {
        return (s == null) || (s.trim().length() == 0);
    }
}
