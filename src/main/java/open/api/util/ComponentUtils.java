package open.api.util;

/**
 * Class names of the activities that requests are sent to and answered at.
 */
public class ComponentUtils {

    /** The full class name of cls inside packageName, e.g. ("a.b", "api.Entry") gives "a.b.api.Entry". */
    public static String buildComponentClassName(String packageName, String cls) {
        return packageName + "." + cls;
    }
}
