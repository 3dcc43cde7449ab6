/*
 * Callback contract for handling an edit component: a pre-handle hook, success with the component,
 * its EditHandler and a handled flag, failure with a VideoEditException, cancellation, and a query
 * for whether cancellation was requested.
 */
package com.yy.bi.videoeditor.component;

import app.videoedit.input.BaseEditComponent;
import app.videoedit.input.EditHandler;

import com.dralavo.mediaprocessing.bean.VideoEditException;

public interface OnHandleListener
{
    void onPreHandle();

    void onSuccess(BaseEditComponent component, EditHandler handler, boolean isHandled);

    void onError(BaseEditComponent component, VideoEditException e);

    void onCancel();

    boolean isCanceled();
}
