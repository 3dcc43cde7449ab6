/*
 * Forwards each IVEToastSrv toast call to a static ToastUtil method and ignores the Context
 * argument. The string and resource-id forms of error, success and text each call a different
 * ToastUtil method, so the six calls stay distinct.
 */
package app.report.bridge;

import android.content.Context;

import c.k.b.util.ToastUtil;

import com.yy.bi.videoeditor.report.IVEToastSrv;

public class ToastBridge extends IVEToastSrv{
    @Override
    public void error(Context context, String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void success(Context context, String message) {
        ToastUtil.showToastText(message);
    }

    @Override
    public void text(Context context, String message) {
        ToastUtil.showToastMessage(message);
    }

    @Override
    public void error(Context context, int resId) {
        ToastUtil.showToastResId(resId);
    }

    @Override
    public void success(Context context, int resId) {
        ToastUtil.showToastResIdAlt(resId);
    }

    @Override
    public void text(Context context, int resId) {
        ToastUtil.showToastResIdFixed(resId);
    }
}
