// Stand-in for the crash SDK's callback interface (tv.athena.crash.api.ICrashCallback), which can't be
// had here: the SDK calls it before and after it writes a crash report.
package tv.athena.crash.api;

public interface ICrashCallback {
    void preCrashCallback(boolean nativeCrash, String crashId, String dumpFile, String info);

    void crashCallback(String crashId, boolean nativeCrash, String dumpFile, String crashType, String info);

    void afterCrashCallback(String crashId, boolean nativeCrash, String dumpFile, String crashType, String info);
}
