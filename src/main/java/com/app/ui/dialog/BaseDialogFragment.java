package com.app.ui.dialog;

import android.os.Bundle;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import tv.athena.core.sly.Sly;

/** A dialog fragment that keeps its activity, fills the screen width and can be hidden. */
public class BaseDialogFragment extends DialogFragment {

    public Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /** Dialogs with a $$SlyBinder get their bus messages while they exist. */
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

    /** Keeps the dialog window as wide as the screen, at the height it was given. */
    public void setupWindow() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, window.getAttributes().height);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
