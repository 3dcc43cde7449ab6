/*
 * Base class for one editing input widget. The constructor keeps the application context and
 * reserves two request codes from a counter shared by all instances. It then calls the subclass's
 * createView and initWithContext, in that order, while the subclass's own field initializers have
 * not yet run. The owner then injects the bean, key, fragment, picker, extras, handler and
 * listener through setters, and setInputBean also calls bindData. startHandling and
 * completeHandling run the attached EditHandler chain with the listener and differ only in the
 * flag they pass along. The loading-dialog helpers work only while the fragment has an activity.
 */
package app.videoedit.input;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.CallSuper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.dialog.VeLoadingDialog;
import com.dralavo.mediaprocessing.IMediaPicker;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseEditComponent<T extends Serializable> {

    /**
     * 用户当前视图类型，由外部定义
     */
    public final int componentId;

    public String sourceName; // 素材名称

    public String sourceLabel; // 标签

    /**
     * 请求id
     */
    public short firstRequestCode;
    /**
     * Static, so every component constructed in the process draws from the same counter, and two
     * components never get the same pair until it wraps.
     */
    public static short nextRequestCode = 501;
    public short secondRequestCode;
    public InputBean inputBean;
    public IMediaPicker mediaPicker;
    public String inputKey;
    public Map<String, Object> extras;
    public OnHandleListener listener;
    public Context context;
    public Fragment fragment;
    public EditHandler handler;

    public VeLoadingDialog loadingDialog;

    /**
     * 简单的创建一个视图
     *
     * @param context 应用级别的context
     */
    public abstract void createView(@NonNull Context context, @NonNull ViewGroup parent);

    public abstract void initWithContext(@NonNull Context context);

    public abstract void bindData(@NonNull InputBean inputBean);

    /**
     * Returns false by default, meaning the result was not consumed. Subclasses return true for
     * results that carry their own request codes.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public abstract boolean validate(boolean showError);

    public void release() {

    }

    public BaseEditComponent(@NonNull Context context, @NonNull ViewGroup parent, int componentId) {
        // Only the application context is kept, so it cannot host dialogs. showLoading and the
        // pickers take their activity from the fragment instead.
        this.context = context.getApplicationContext();
        this.componentId = componentId;

        // 请求码将要越过short范围时从头开始
        if (nextRequestCode + 1000 >= Short.MAX_VALUE) {
            // Worked bound: the check fails while the counter is 31766 or less, so the largest
            // code handed out is 31767. The counter is then 31768, and the next construction
            // resets it to 501.
            nextRequestCode = 501;
        }

        // Each instance takes two consecutive codes. For example, a counter at 501 gives first 501
        // and second 502 and leaves 503 for the next component.
        firstRequestCode = nextRequestCode++;
        secondRequestCode = nextRequestCode++;

        // createView runs first so that initWithContext can attach listeners to the views it
        // created.
        createView(this.context, parent);
        initWithContext(this.context);
    }

    public void setSourceNames(@NonNull String sourceName, @NonNull String sourceLabel) {
        this.sourceName = sourceName;
        this.sourceLabel = sourceLabel;
    }

    public abstract View getView();

    /**
     * 获取所有绑定的数据
     *
     * @return 数据容器
     */
    public Map<String, Object> getExtras() {
        return extras;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public IMediaPicker getMediaPicker() {
        return mediaPicker;
    }

    /**
     * 获取UI组件可以使用的请求码
     *
     * @return 请求码
     */
    public short getFirstRequestCode() {
        return firstRequestCode;
    }


    /**
     * 获取数据结构定义
     *
     * @return 结构
     */
    public InputBean getInputBean() {
        return inputBean;
    }

    public String getInputKey() {
        return inputKey;
    }

    public int getComponentId() {
        return componentId;
    }

    public short getSecondRequestCode() {
        return secondRequestCode;
    }

    /**
     * 移除loading
     */
    public void dismissLoading() {
        // The dialog is hidden only while the fragment is attached to a non-finishing activity.
        // Hiding keeps the loadingDialog instance, so showLoading can reuse it.
        Activity act = null;
        if (getFragment() != null) {
            act = getFragment().getActivity();
        }

        if (act != null && !act.isFinishing()) {
            if (loadingDialog != null && loadingDialog.getShowsDialog()) {
                loadingDialog.hide();
            }

        }
    }

    /**
     * The flag is set to true before the chain runs. forwardToNext copies it into each step and
     * hands it to onSuccess, so the listener can tell this run from one started by
     * completeHandling. Without a listener the flag is still set, but no step runs.
     */
    public void startHandling() {
        if (null != handler) {
            if (null != listener) {
                listener.onPreHandle();
            }
            handler.flag = true;
            if (null != listener) {
                handler.handle(this, listener);
            }
        }
    }

    public void setInputBean(@NonNull InputBean inputBean) {
        this.inputBean = inputBean;
        bindData(inputBean);
    }

    public void setInputKey(@NonNull String inputKey) {
        this.inputKey = inputKey;
    }

    @CallSuper
    public void setFragment(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    public void setMediaPicker(@NonNull IMediaPicker mediaPicker) {
        this.mediaPicker = mediaPicker;
    }

    public void setExtras(@NonNull Map<String, Object> extras) {
        this.extras = extras;
    }

    public void setHandler(@NonNull EditHandler handler) {
        this.handler = handler;
    }

    public void setListener(@NonNull OnHandleListener listener) {
        this.listener = listener;
    }

    /**
     * Same sequence as startHandling, but with the flag false. InputStringComponent reaches this
     * through applyValue each time a value changes.
     */
    public void completeHandling() {
        EditHandler h = this.handler;
        OnHandleListener l = this.listener;
        if (null != h) {
            if (null != l) {
                l.onPreHandle();
            }
            h.flag = false;
            if (null != l) {
                h.handle(this, l);
            }
        }
    }

    /**
     * The dialog is built only once, with the message of the first call. Later calls reuse it, so
     * their message is not applied. Without a live activity, nothing is created or shown.
     */
    public void showLoading(String msg, DialogInterface.OnCancelListener listener) {
        FragmentActivity act = null;
        if (getFragment() != null) {
            act = getFragment().getActivity();
        }

        if (loadingDialog == null) {

            if (act == null || act.isFinishing()) {
                return;
            }

            loadingDialog = new VeLoadingDialog();
            loadingDialog.setText(msg);
        }

        if (act != null) {
            loadingDialog.showLoading(act, "loading progress");
        }
    }

    public void setSelectData(T data) {
        // Does nothing until setInputBean has supplied a bean.
        if (inputBean != null) {
            inputBean.selectData = data;
        }
    }

    /**
     * Returns the application context stored by the constructor, not the one passed in.
     */
    public final Context getContext2() {
        return context;
    }
}
