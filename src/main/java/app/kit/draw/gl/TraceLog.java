package app.kit.draw.gl;

import app.log.Logger;

/** Marks steps of the GL work in the log (verbose). */
public class TraceLog {
    public static void trace(String step) {
        Logger.verbose("GLTrace", step);
    }
}
