/*
 * Main-thread completion step for Transcode: runs the empty start hook, closes the loading dialog,
 * then forwards the component onward.
 */
package app.videoedit.input;

public class Finish implements java.lang.Runnable{

    public final Transcode transcode;

    public Finish(Transcode transcode) {
        this.transcode = transcode;
    }


    @Override
    public void run() {
        transcode.handler.onHandleStart(transcode.component, transcode.startTime);
        transcode.component.dismissLoading();
        transcode.handler.forwardToNext(transcode.component, transcode.listener);
    }
}
