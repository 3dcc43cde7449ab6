// Stand-in for the media SDK's sample queue between two filters (com.zalsaza.mediafilters.MediaBufferQueue): a
// first-in first-out queue that tells its output side when a sample is added.
package com.zalsaza.mediafilters;

import com.zalsaza.api.common.SampleType;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaBufferQueue<T> {
    public interface InputCallback {
        void getMediaSample(SampleType sampleType);
    }

    public interface OutputCallback<T> {
        void outputMediaSample(T sample);
    }

    private final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<>();
    private volatile InputCallback inputCallback;
    private volatile OutputCallback<T> outputCallback;

    public void add(T sample) {
        queue.add(sample);
        OutputCallback<T> callback = outputCallback;
        if (callback != null) {
            callback.outputMediaSample(sample);
        }
    }

    public T peek() {
        return queue.peek();
    }

    public T remove() {
        return queue.poll();
    }

    public void setInputCallback(InputCallback callback) {
        inputCallback = callback;
    }

    public void setOutputCallback(OutputCallback<T> callback) {
        outputCallback = callback;
    }
}
