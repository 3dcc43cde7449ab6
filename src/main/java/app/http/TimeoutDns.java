/*
 * Runs the system resolver on a task executor and waits at most the configured time for its
 * answer.
 */
package app.http;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

import tv.athena.klog.api.KLog;

public class TimeoutDns implements Dns {

    /**
     * Wait limit in milliseconds for each lookup.
     */
    public long timeoutMillis;

    public TimeoutDns(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        try {
            final FutureTask<List<InetAddress>> task = new FutureTask<>(new Callable<List<InetAddress>>() {
                @Override
                public List<InetAddress> call() throws Exception {
                    return Dns.SYSTEM.lookup(hostname);
                }
            });

            YYTaskExecutor.execute(task, 0L, 5);
            return task.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            KLog.e("OkHttpDns", "System DNS Exception: ", e);
            throw new UnknownHostException(hostname);
        }
    }
}
