/*
 * Chain of processing steps for a component. handle checks the listener for cancellation and then
 * calls the subclass's process. Each process is expected to call forwardToNext, which either
 * starts the next step with the same flag or, at the end of the chain, reports onSuccess.
 */
package app.videoedit.input;

import androidx.annotation.NonNull;

import com.yy.bi.videoeditor.component.OnHandleListener;

public abstract class EditHandler<T extends BaseEditComponent> {
    public EditHandler<T> nextStep;
    public boolean flag = false;

    /**
     * 设置下一个处理方法
     *
     * @param nextStep 下一个方法
     * @return 传入的方法
     */
    public EditHandler<T> setNext(EditHandler<T> nextStep) {
        // Returns the argument rather than this, so a.setNext(b).setNext(c) links a to b to c.
        this.nextStep = nextStep;
        return this.nextStep;
    }


    /**
     * 处理数据并且将数据传递到下一个处理步骤
     *
     * @param t 数据
     */
    public final void handle(@NonNull T t, OnHandleListener l) {
        if (l.isCanceled()) {
            l.onCancel();
        } else {
            process(t, l);
        }
    }

    public void forwardToNext(@NonNull T t, OnHandleListener l) {
        if (l.isCanceled()) {
            l.onCancel();
        } else if (nextStep != null) {
            // The flag is copied so that the value set on the first step reaches onSuccess
            // unchanged.
            nextStep.flag = flag;
            nextStep.handle(t, l);
        } else {
            l.onSuccess(t, this, flag);
        }
    }

    public abstract void process(@NonNull T t, OnHandleListener l);
}
