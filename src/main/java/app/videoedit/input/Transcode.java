/*
 * Background task that prepares each input path of a multi-video component and then hands control
 * back to the main thread. It walks the template's path list by index and pairs each index with
 * the selected resource at the same position. The handler writes the matching output file, and
 * Finish is posted only after the loop ends.
 */
package app.videoedit.input;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.component.InputMultiVideoComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.util.List;

public class Transcode implements Runnable {

    public final InputMultiVideoHandler handler;
    public final InputBean bean;
    public final List resources;
    public final InputMultiVideoComponent component;
    public final OnHandleListener listener;

    public final long startTime;

    public Transcode(InputMultiVideoHandler handler, InputBean bean, List resources, InputMultiVideoComponent component, OnHandleListener listener, long startTime) {
        this.handler = handler;
        this.bean = bean;
        this.resources = resources;
        this.component = component;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        for (int i = 0; i < bean.multiPath.size(); i++) {
            // Template paths beyond the number of selected resources are skipped.
            if (i < resources.size()) {
                handler.handleMultiPath(component, listener, i, ((UriResource) resources.get(i)).getUri().getPath());
            }
        }
        YYTaskExecutor.postToMainThread(new Finish(this));

    }
}
