// Stand-in for the crash SDK's service interface (tv.athena.crash.api.ICrashService), which can't be
// had here: its settings for the next crash report.
package tv.athena.crash.api;

public interface ICrashService {
    CrashConfig config();
}
