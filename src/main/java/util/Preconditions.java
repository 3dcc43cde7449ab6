package util;

/**
 *          <p>
 *          Static convenience methods that save boilerplate precondition tests.
 *         </p>
 */
public final class Preconditions {

    public Preconditions() {
        // Always throws, so the class is used only through its static methods.
        throw new AssertionError("No instances.");
    }

    /**
     * Asserts that an object reference is not null.
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        // Returning the argument allows a check and an assignment in one expression.
        return object;
    }
}
