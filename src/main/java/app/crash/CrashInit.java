/*
 * Creates one instance of itself when the class is first initialized.
 */
package app.crash;

public class CrashInit {

    static {
        new CrashInit();
    }
}
