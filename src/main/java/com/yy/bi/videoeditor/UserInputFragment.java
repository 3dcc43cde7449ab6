/*
 * Builds a column of input-editing components from a list of InputBean descriptions and passes
 * their processing results on to a UI-change listener. Callers set the bean list, params, material
 * info and resource path, and either call createMediaPicker or assign mediaPicker, before calling
 * initComponents. initComponents needs the container captured in onViewCreated and rejects missing
 * inputs through checkRequiredParams. Every parsed component shares handleListener, which shows
 * loading when handling starts, dismisses it on success or error, and offers a retry dialog on
 * error. Touches, activity results, validation and release are passed to the components in list
 * order.
 */
package com.yy.bi.videoeditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.axis.AxisServices;
import app.videoedit.preview.VeBaseFragment;
import app.videoedit.input.BaseEditComponent;
import app.videoedit.input.DropdownInputField;
import app.videoedit.input.EditHandler;
import app.videoedit.input.RecordCameraComponent;
import video.input.InputUiParser;

import com.ai.nuwa.common.api.bean.InputBean;
import com.dralavo.mediaprocessing.bean.VideoEditException;
import com.dralavo.mediaprocessing.IMediaPicker;
import com.yy.bi.videoeditor.component.InputMultiImageComponent;
import com.yy.bi.videoeditor.component.InputMultiVideoComponent;
import com.yy.bi.videoeditor.component.OnHandleListener;
import com.yy.bi.videoeditor.report.VESrvMgr;

import java.util.List;
import java.util.Map;

import tv.athena.klog.api.KLog;

public class UserInputFragment extends VeBaseFragment {

    public List<InputBean> inputBeanList;
    public Map<String, Object> params;
    public List<BaseEditComponent> components;
    public LinearLayout container;
    public IMediaPicker mediaPicker;

    public String materialId; // 素材id
    public String materialName; // 素材名称

    public OnUIChangedListener uiChangedListener;

    // 输入资源路径
    public String inputResourcePath;

    /**
     * Shared by every component built in initComponents. The canceled flag is reset at the start
     * of each handling run and is set by the callback handed to showLoading.
     */
    public OnHandleListener handleListener = new OnHandleListener() {
        public boolean canceled = false;

        @Override
        public boolean isCanceled() {
            // Components polling this see true once the fragment is detached, or once the
            // showLoading callback has fired during the current run.
            return isDetached() || canceled;
        }

        @Override
        public void onCancel() {
            Log.i("UserInputFragment", "OnHandleListener onCancel()");
        }

        @Override
        public void onPreHandle() {
            KLog.i("UserInputFragment", "onPreHandle");
            // Reset so that a cancel left over from an earlier run does not abort this one.
            canceled = false;
            if (uiChangedListener != null) {
                getHandler().post(() -> {
                    // Checked again inside the posted runnable because setUiChangedListener(null)
                    // may run between posting and execution.
                    if (uiChangedListener != null) {
                        uiChangedListener.preChanged();
                    }
                });
            }
            showLoading(dlg -> canceled = true);
        }

        @Override
        public void onError(BaseEditComponent com, VideoEditException exp) {
            // All error handling, including dismissing loading, is posted through the fragment's
            // handler rather than run on the calling thread.
            getHandler().post(() -> {
                VESrvMgr.getInstance().getStatSrv().onEvent("MaterialLocalVideoInputComponentFail", exp.toString());
                VESrvMgr.getInstance().getReportEventSrv().onReportEvent("\u7d20\u6750\u672c\u5730\u5316\u89c6\u9891\u5236\u4f5cUI\u8f93\u5165\u5668\u64cd\u4f5c", VESrvMgr.getInstance().getMaterialName(), exp.toString());
                dismissLoading();
                // The retry button calls startHandling again on the component that failed; the
                // cancel button only closes the dialog.
                showErrorDialog(exp.getUiTips(), (dialog, which) -> com.startHandling());
                KLog.e("UserInputFragment", com + " Handle Failed!", exp);
            });
        }

        @Override
        public void onSuccess(BaseEditComponent com, EditHandler handler, boolean isStartHandle) {
            KLog.i("UserInputFragment", com + " Handle Success!");
            // A dropdown change made by the user (isStartHandle false) restarts every non-dropdown
            // component so they process again against the new selection. The preview gets the
            // selected item's video path, and the method returns before dismissLoading.
            if (com instanceof DropdownInputField && isStartHandle == false) {
                for (BaseEditComponent component : components) {
                    if (!(component instanceof DropdownInputField)) {
                        component.startHandling();
                    }
                }
                notifyUiChanged(((DropdownInputField) com).getSelectedItem().videoPath);
                return;
            } else if (com instanceof RecordCameraComponent && isStartHandle == false) {
                for (BaseEditComponent component : components) {
                    if (!(component instanceof RecordCameraComponent)) {
                        component.startHandling();
                    }
                }
                String videoPath = null;
                for (InputBean bean : inputBeanList) {
                    if (bean.type.equals("camera")) {
                        if (bean.multiCameraInfo != null && !bean.multiCameraInfo.isEmpty()) {
                            videoPath = bean.multiCameraInfo.get(0).outputPath;
                        }
                        // 只取第一个camera输入
                        break;
                    }
                }
                if (videoPath != null) {
                    notifyUiChanged(videoPath);
                    return;
                }
            }
            // Reached by other component types, by any initial handling (isStartHandle true), and
            // by a camera component with no output path. Initial handling only dismisses loading
            // and sends no UI change.
            dismissLoading();
            if (!isStartHandle) {
                notifyUiChanged(null);
            }
        }

        public void notifyUiChanged(String videoPath) {
            if (uiChangedListener != null) {
                getHandler().post(() -> {
                    if (uiChangedListener != null) {
                        uiChangedListener.onChanged(videoPath);
                    }
                });
            }
        }
    };

    /**
     * Returns false before initComponents has run. Otherwise the first component that consumes the
     * event ends the loop, so later components never see it.
     */
    public boolean checkTouchEvent(MotionEvent event) {
        if (components == null) {
            return false;
        }
        for (BaseEditComponent component : components) {
            if (component.onTouchEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the selection sizes of all multi-image components. For example, two such components
     * with 3 and 2 selected give 5; the result is 0 before initComponents.
     */
    public int getImageCount() {
        int count = 0;
        if (components != null) {
            for (BaseEditComponent component : components) {
                if (component instanceof InputMultiImageComponent) {
                    count += ((InputMultiImageComponent) component).getSelectedList().size();
                }
            }
        }
        return count;
    }

    public int getVideoCount() {
        int count = 0;
        if (components != null) {
            for (BaseEditComponent component : components) {
                if (component instanceof InputMultiVideoComponent) {
                    count += ((InputMultiVideoComponent) component).getSelectedList().size();
                }
            }
        }
        return count;
    }

    /**
     * The parser receives the shared handleListener and params, and its result replaces the
     * components list.
     */
    public void initComponents() throws VideoEditException {
        KLog.i("UserInputFragment", "init");
        checkRequiredParams();
        InputUiParser parser = new InputUiParser(UserInputFragment.this, container.getContext());
        components = parser.parseInputs(inputBeanList, container, mediaPicker, inputResourcePath, handleListener, this.params);

        float density = container.getContext().getResources().getDisplayMetrics().density;
        // Clears any views from an earlier call before the new components are added.
        container.removeAllViews();
        for (BaseEditComponent component : components) {
            component.setSourceNames(materialId, materialName);
            // The cast requires each component view to already carry MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) component.getView().getLayoutParams();
            // 10dp is converted to pixels, so at density 3.0 the top margin is 30px.
            lp.topMargin = (int) (10 * density);

            container.addView(component.getView(), lp);
        }
    }

    /**
     * Any failure to obtain the service becomes a VideoEditException with a localized message.
     * checkRequiredParams fails with code (2) if this has not run and mediaPicker was not assigned
     * directly.
     */
    public void createMediaPicker() throws VideoEditException {
        try {
            mediaPicker = AxisServices.Companion.getService(IMediaPicker.class);
        } catch (Exception e) {
            throw new VideoEditException(
                    getString(R.string.video_ex_create_media_picker),
                    "Unable to instantiate IMediaPicker : make sure class name exists, is public, and has an empty constructor that is public");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (components != null) {
            for (BaseEditComponent component : components) {
                // The first component that returns true consumes the result, and later components
                // are not asked.
                if (component.onActivityResult(requestCode, resultCode, data)) {
                    break;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ve_user_input_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (components != null) {
            for (BaseEditComponent component : components) {
                component.release();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout root must be the LinearLayout that hosts the component views; initComponents
        // uses it through the container field.
        container = (LinearLayout) view;
    }

    public void setInputBeanList(@NonNull List<InputBean> inputBeanList) {
        this.inputBeanList = inputBeanList;
    }

    /**
     * The suffixes (1) to (3) in the user message tell which input was missing. params, materialId
     * and materialName are not checked here.
     */
    public final void checkRequiredParams() throws VideoEditException {
        if (inputBeanList == null) {
            throw new VideoEditException(getString(R.string.video_ex_input_params_null) + "(1)", "inputBeanList is null, You should set it before init().");
        }
        if (mediaPicker == null) {
            throw new VideoEditException(getString(R.string.video_ex_input_params_null) + "(2)", "mIMediaPicker is null, You should set it before init().");
        }
        if (inputResourcePath == null) {
            throw new VideoEditException(getString(R.string.video_ex_input_params_null) + "(3)", "inputResourcePath is null, You should set it before init().");
        }
    }

    public void setMaterialInfo(@NonNull String materialId, @NonNull String materialName) {
        KLog.i("UserInputFragment", "setMaterialInfo materialId:%s, materialName:%s", materialId, materialName);
        this.materialId = materialId;
        this.materialName = materialName;
    }

    public void setParams(@NonNull Map<String, Object> params) {
        this.params = params;
    }

    public void setInputResourcePath(String inputResourcePath) {
        this.inputResourcePath = inputResourcePath;
    }

    public void setUiChangedListener(OnUIChangedListener inputUiChangedListener) {
        this.uiChangedListener = inputUiChangedListener;
    }

    /**
     * 调用各inputComponent的validate方法，有未通过的则返回false
     */
    public boolean canLeave(boolean needHandleFinish) {
        if (components == null) {
            return true;
        }
        for (BaseEditComponent component : components) {
            if (!component.validate(needHandleFinish)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing once the fragment has no activity. Any exception thrown while building or
     * showing the dialog is printed and not rethrown.
     */
    public void showErrorDialog(String message, DialogInterface.OnClickListener okClickListener) {
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                builder.setMessage(message);
                builder.setNegativeButton(R.string.cancel, null);
                builder.setPositiveButton(R.string.video_ex_retry, okClickListener);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
