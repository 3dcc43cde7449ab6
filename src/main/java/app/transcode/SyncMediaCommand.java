/*
 * Turns the inherited asynchronous executeCmd into a blocking call. It registers a listener that
 * records success on onEnd or failure on onError and then counts down a latch of one. The calling
 * thread waits on that latch before returning the recorded result.
 */
package app.transcode;

import c.k.b.util.LogUtil;

import com.zalsaza.api.process.IMediaListener;
import com.zalsaza.mediarecord.MediaBase;

import java.util.concurrent.CountDownLatch;

/**
 * 用于同步的媒体特效生成 即会等到当前任务执行完毕
 */
public class SyncMediaCommand extends MediaBase {

    /**
     * 同步执行指令 会阻塞线程
     *
     * @param cmd 命令内容
     * @return true 指令成功 false 指令失败
     */
    public boolean executeSync(String cmd) {
        // Uses a one-element array so the anonymous listener can write the result that the outer
        // method returns.
        final boolean[] result = {false};
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        setMediaListener(new IMediaListener() {
            @Override
            public void onEnd() {
                result[0] = true;
                countDownLatch.countDown();
            }

            @Override
            public void onProgress(float progress) {

            }

            @Override
            public void onError(int errorId, String msg) {
                LogUtil.error("NorMeiaBase", "syncExecCmd fail, errorCode:" + errorId + ", msg:" + msg);
                result[0] = false;
                countDownLatch.countDown();
            }

            @Override
            public void onExtraInfo(int extraType, String extraInfo) {

            }
        });

        // The listener is registered before the command starts, so an early callback still reaches
        // the latch.
        executeCmd(cmd);

        try {
            // Waits with no timeout; if neither onEnd nor onError is ever called, this never
            // returns.
            countDownLatch.await();
        } catch (InterruptedException e) {
            // On interrupt, it returns whatever was recorded so far, which is false unless onEnd
            // had already run.
            e.printStackTrace();
        }


        return result[0];
    }
}
