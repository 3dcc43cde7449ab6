/*
 * Runs command on helper through runCommand when executed; set helper and command beforehand.
 */
package app.transcode;

public class FfmpegCommandTask implements Runnable {
    public FFmpegHelper helper;
    public String command;

    @Override
    public void run() {
        FFmpegHelper.runCommand(helper, command);
    }
}
