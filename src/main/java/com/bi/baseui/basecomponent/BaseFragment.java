package com.bi.baseui.basecomponent;

import android.os.Bundle;
import android.widget.Toast;

import lifecycle.fragment.RxSupportFragment;
import androidx.fragment.app.FragmentActivity;

import com.bi.baseui.R;
import com.bi.baseui.dialog.LoadingDialog;

import tv.athena.util.NetworkUtils;
import tv.athena.core.sly.Sly;

/**
 * Base of the music fragments: toasts, the network check, a loading dialog, the bus subscription
 * and the lifecycle binding.
 */
public class BaseFragment extends RxSupportFragment {

    public LoadingDialog loadingDialog;

    /** Fragments with a $$SlyBinder get their bus messages while they exist. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sly.subscribe(this);
    }

    @Override
    public void onDestroy() {
        Sly.unSubscribe(this);
        super.onDestroy();
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** True with a network; without one it says so and gives false. */
    public boolean checkNetworkAndToast() {
        if (getContext() != null && NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            return true;
        }
        if (getContext() != null) {
            showToast(getString(R.string.no_net));
        }
        return false;
    }

    /** A loading dialog that a tap outside or back does not close; hideLoading closes it. */
    public void showLoadingNotCancelable() {
        FragmentActivity activity = getActivity();
        if (activity == null || (loadingDialog != null && loadingDialog.isAdded())) {
            return;
        }
        LoadingDialog.Builder builder = new LoadingDialog.Builder();
        builder.canceledOnTouchOutside = false;
        loadingDialog = LoadingDialog.create(builder);
        loadingDialog.setCancelable(false);
        loadingDialog.showIn(activity);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
        loadingDialog = null;
    }
}
