/*
 * Runnable that hands its public command string to runCommand with its recorder field.
 */
package app.media.command;

public class CommandRunnable implements Runnable {
    public String command;
    public MediaCommandProcessor recorder;

    @Override
    public void run() {
        MediaCommandProcessor.runCommand(this.recorder, this.command);
    }
}
