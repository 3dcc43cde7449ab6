package app.util;

/**
 * Loading this class triggers the setup. It has no members.
 */
public class StatInitializer {
    // Runs the builder chain once when the class is loaded; the result is not kept.
    static {
        new shared.init.InitBuilder().configure().build();
    }
}
