/*
 * Holds the state of a simulated progress counter. Its tick sleeps intervalMillis, adds increment
 * capped at maxProgress, reports the value to the listener under the lock, and reposts itself
 * through handler until the cap is reached. The fields are public and have no setters here.
 */
package com.duowan.bi.videocropper.task;

import android.os.Handler;

public class FakeProgressTask {
    public int estimatedTotal;
    public int maxProgress;
    public int increment;
    public int intervalMillis;
    public int progress;
    public OnFakeProgressListener listener;
    public Handler handler;
    /**
     * A zero-length array used only as a monitor around reading and calling the listener.
     */
    public final byte[] lock = new byte[0];

    public FakeProgressTask() {
        // The ticking runnable is created here but never stored or posted.
        new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(FakeProgressTask.this.intervalMillis);
                    FakeProgressTask.this.progress += FakeProgressTask.this.increment;
                    // With max 100, progress 95 and increment 10, the sum 105 is cut to 100 and no
                    // further tick is posted.
                    if (FakeProgressTask.this.progress >= FakeProgressTask.this.maxProgress) {
                        FakeProgressTask.this.progress = FakeProgressTask.this.maxProgress;
                    }
                    synchronized (FakeProgressTask.this.lock) {
                        if (FakeProgressTask.this.listener != null) {
                            FakeProgressTask.this.listener.onFakeProgress(FakeProgressTask.this.progress, FakeProgressTask.this.estimatedTotal, FakeProgressTask.this.maxProgress);
                        }
                    }
                    if (FakeProgressTask.this.progress < FakeProgressTask.this.maxProgress) {
                        // handler must be set before the first tick, or reposting fails.
                        FakeProgressTask.this.handler.post(this);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public interface OnFakeProgressListener {
        void onFakeProgress(int progress, int total, int max);
    }
}
