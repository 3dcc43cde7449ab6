// Stand-in for the media SDK's IMediaListener (com.zalsaza.api.process): progress, error, extra info and end of a job.
package com.zalsaza.api.process;

public interface IMediaListener {
    void onProgress(float progress);

    void onError(int error, String msg);

    void onExtraInfo(int what, String info);

    void onEnd();
}
