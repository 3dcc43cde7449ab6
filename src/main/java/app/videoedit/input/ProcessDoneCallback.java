/*
 * Runs on the main thread once ImageProcessTask finishes: it hides the loading dialog, then
 * forwards to the handler's next step.
 */
package app.videoedit.input;

public class ProcessDoneCallback implements Runnable {

    public final ImageProcessTask task;

    public ProcessDoneCallback(ImageProcessTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.component.dismissLoading();
        task.handler.forwardToNext(task.component, task.listener);
    }
}
