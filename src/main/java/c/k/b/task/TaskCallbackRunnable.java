/*
 * A Runnable that, when run, passes its three public argument fields to callback.onCallback; the
 * callback must be set before running.
 */
package c.k.b.task;

import com.dralavo.commonutil.thread.TaskExecutor;

public final class TaskCallbackRunnable implements Runnable {
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public TaskExecutor.Callback3 callback;

    @Override
    public void run() {
        callback.onCallback(arg1, arg2, arg3);
    }
}
