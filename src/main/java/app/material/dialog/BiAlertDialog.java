/*
 * Wraps an Android Dialog, built from a fixed layout, as a chainable alert with a title, a message
 * and two buttons. The constructor sizes the window from the display width, hides the title and
 * message, and wires both buttons. Each setter fills in text and returns this, so calls can be
 * chained before show. Each button dismisses first and then calls the shared clickListener, with 0
 * for cancel or 1 for OK.
 */
package app.material.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.nuwa.common.app.BaseActivity;
import com.ai.nuwa.material.edit.R;
import com.ai.nuwa.material.edit.ui.BiDialogInterface;

/**
 * 默认不能通过点击外部区域关闭
 */
public class BiAlertDialog implements BiDialogInterface {
    /**
     * Kept so that show can check whether the activity is destroyed before displaying.
     */
    public Activity mActivity;
    public Dialog dialog;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView okButton;
    /**
     * Read at click time, so it may be set after construction; when it is null, the buttons only
     * dismiss.
     */
    public DialogInterface.OnClickListener clickListener;

    public BiAlertDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.bi_dialog);
        mActivity = activity;
        dialog.setContentView(R.layout.bi_alert_dialog_layout);
        int ori =  mActivity.getResources().getConfiguration().orientation;     //获取屏幕方向
        boolean isLandscape = ori == Configuration.ORIENTATION_LANDSCAPE;
        DisplayMetrics dm = new DisplayMetrics();
        // Width comes from the default display: a 1080 px portrait screen gives 1080 * 0.8 = 864
        // px, and a 2400 px landscape screen gives 1200 px.
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (isLandscape){
            params.width = (int) (dm.widthPixels * 0.5);
        }else {
            params.width = (int) (dm.widthPixels * 0.8);
        }
        // The width change takes effect only once the attributes are written back to the window.
        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        ImageView aboveTitleImgView = dialog.findViewById(R.id.above_title_iv);
        ImageView belowTitleImgView = dialog.findViewById(R.id.below_title_iv);
        titleView = dialog.findViewById(R.id.box_alert_dialog_title_tv);
        messageView = dialog.findViewById(R.id.box_alert_dialog_message_tv);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Both start hidden so that an unset title or message leaves no empty view; setTitle,
        // setMessage and setMessageRes make them visible.
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        cancelButton = dialog.findViewById(R.id.box_alert_dialog_cannel_btn);
        okButton = dialog.findViewById(R.id.box_alert_dialog_ok_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying; the listener receives the Dialog and which = 0.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(dialog, 0);
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as cancel, but the listener receives which = 1.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(dialog, 1);
                }
            }
        });
    }

    public BiAlertDialog setTitle(CharSequence title) {
        // Null or empty text is ignored: the view keeps its previous text and visibility, and
        // stays hidden if never set.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public BiAlertDialog setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike setMessage, there is no emptiness check, so the message view is always shown.
     */
    public BiAlertDialog setMessageRes(int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public BiAlertDialog setCancelText(CharSequence cancelText) {
        cancelButton.setText(cancelText);
        return this;
    }

    public BiAlertDialog setOkText(CharSequence okText) {
        okButton.setText(okText);
        return this;
    }

    public BiAlertDialog setOkTextRes(int okResId) {
        okButton.setText(okResId);
        return this;
    }

    public BiAlertDialog setCancelTextRes(int cancelResId) {
        cancelButton.setText(cancelResId);
        return this;
    }

    public BiAlertDialog setClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on those systems the dialog is
        // shown only when the activity reports that it is not destroyed; otherwise show does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 支持4.2及以上的，再使用isDestroyed判断
            if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isDestroyed()) {
                dialog.show();
                // activity有效才弹出dialog
            } else if (mActivity instanceof Activity && !mActivity.isDestroyed()) {
                dialog.show();
                // activity有效才弹出dialog
            }
        } else {
            // 不支持4.2以下的，activity一直有效，所以一直show
            if (mActivity instanceof BaseActivity && !((BaseActivity) mActivity).isDestroyed() || mActivity instanceof Activity) {
                // Below API 17, && binds tighter than ||, and any non-null mActivity passes
                // instanceof Activity, so the dialog is shown whenever mActivity is non-null.
                dialog.show();
                // activity有效才弹出dialog
            }
        }
    }
}
