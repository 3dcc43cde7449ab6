package com.yy.mobile.util.taskexecutor.smartdns;

import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Runs the HTTP-DNS service's background lookups on the app's IO threads.
 */
public class GSLBDnsExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        YYTaskExecutor.execute(command);
    }
}
