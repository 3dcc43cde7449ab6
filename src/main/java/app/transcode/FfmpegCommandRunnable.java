/*
 * Runs command on helper through runCommandSync, on whichever thread calls run; set both fields
 * first.
 */
package app.transcode;

public class FfmpegCommandRunnable implements Runnable {
    public FFmpegHelper helper;
    public String command;

    @Override
    public void run() {
        FFmpegHelper.runCommandSync(helper, command);
    }
}
