package app.core.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.baseui.basecomponent.BaseFragment;
import com.bi.baseui.dialog.LoadingDialog;
import com.bi.baseui.utils.dialog.DialogLinkManager;

/**
 * Base of the music store fragments: a status view (image and text, a tap retries) laid over the
 * fragment's view, the network check, a loading dialog and the tab selection callback.
 */
public class BaseFragment2 extends BaseFragment {

    private View statusView;
    private long lastActionTime;
    private DialogLinkManager dialogLinkManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A main thread handler for this fragment's delayed work. */
    public Handler getHandler() {
        return handler;
    }

    /** Shows this fragment's confirm dialogs in its activity. */
    public DialogLinkManager getDialogLinkManager() {
        if (dialogLinkManager == null) {
            dialogLinkManager = new DialogLinkManager(getActivity());
        }
        return dialogLinkManager;
    }

    /** What a tap on the status view does; null leaves it without action. */
    public View.OnClickListener getLoadListener() {
        return null;
    }

    public View.OnClickListener getRetryClickListener() {
        return getLoadListener();
    }

    /** Called when the fragment's tab is chosen. */
    public void onSelected(int position) {
    }

    public boolean checkNetworkAvailable() {
        return checkNetworkAndToast();
    }

    public boolean checkAvailable() {
        return checkNetworkAndToast();
    }

    public boolean checkNetToast() {
        return checkNetworkAndToast();
    }

    /** False for a second action within 500 ms of the last one on this fragment. */
    public boolean canPerformAction() {
        long now = System.currentTimeMillis();
        if (now - lastActionTime < 500) {
            return false;
        }
        lastActionTime = now;
        return true;
    }

    public void showLoading(boolean cancelable) {
        if (getActivity() == null || (loadingDialog != null && loadingDialog.isAdded())) {
            return;
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder();
        builder.canceledOnTouchOutside = cancelable;
        loadingDialog = LoadingDialog.create(builder);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.showIn(getActivity());
    }

    public void showNoData(int drawable, String text) {
        showNoData(getView(), drawable, text);
    }

    public void showEmptyView(View root, int drawable, String text) {
        showNoData(root, drawable, text);
    }

    /**
     * Lays the status view over root when it is a FrameLayout, else over its last child that is
     * one (the content below a title bar), replacing an earlier one.
     */
    public void showNoData(View root, int drawable, String text) {
        hideStatus();
        if (root instanceof ViewGroup && !(root instanceof FrameLayout)) {
            ViewGroup group = (ViewGroup) root;
            root = group.getChildCount() > 0 ? group.getChildAt(group.getChildCount() - 1) : null;
        }
        if (!(root instanceof FrameLayout) || getContext() == null) {
            return;
        }
        LinearLayout status = new LinearLayout(getContext());
        status.setOrientation(LinearLayout.VERTICAL);
        status.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawable);
        status.addView(image);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        status.addView(textView);
        status.setOnClickListener(getRetryClickListener());
        ((ViewGroup) root).addView(status, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        statusView = status;
    }

    public void hideStatus() {
        if (statusView != null && statusView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusView.getParent()).removeView(statusView);
        }
        statusView = null;
    }

    public void hideStatusView() {
        hideStatus();
    }
}
