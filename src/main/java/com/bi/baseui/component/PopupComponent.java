/*
 * A dialog component built on ProgressDialog2 and shown through an injected FragmentManager.
 * setParentFragmentManager must be called before show(Bundle). isComponentCreated reports true
 * once onActivityCreated finishes. showSelf and hideSelf toggle visibility with fragment
 * transactions. hide dismisses the dialog outright. Dismissals are passed on to an optional
 * DialogListener.
 */
package com.bi.baseui.component;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.dialog.ProgressDialog2;

import com.yy.mobile.util.log.MLog;

import tv.athena.core.sly.Sly;

/**
 * Dialog component shown through parentFragmentManager. It is registered on Sly from
 * onCreate to onDestroy.
 */
public abstract class PopupComponent extends ProgressDialog2 implements IPopupComponent {

    public FragmentManager parentFragmentManager;

    /**
     * Set to true in onActivityCreated once the host activity has been created.
     */
    public boolean componentCreated = false;
    public PopupComponent.DialogListener dialogListener;
    public PopupComponent() {
    }

    @Override
    public boolean isComponentCreated()
    {
        return this.componentCreated;
    }

    @Override
    public void setComponentCreated(boolean created) {
        this.componentCreated = created;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When no dialog exists yet, calling onGetLayoutInflater lets DialogFragment build one
        // before super.onActivityCreated sets it up.
        if (getDialog() == null) {
            onGetLayoutInflater(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
        setComponentCreated(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onDestroyView() {
        try {
            // Detaches the content view from its parent before the normal teardown. Any error in
            // teardown is logged and swallowed instead of crashing.
            if(this.getView() != null && this.getView().getParent() != null) {
                ((ViewGroup)this.getView().getParent()).removeView(this.getView());
            }
            super.onDestroyView();
        } catch (Throwable e) {
            MLog.error("PopupComponent", e);
        }
    }

    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);
        // The listener is told only after the base class has handled the dismissal.
        if(this.dialogListener != null) {
            this.dialogListener.onDimiss();
        }

    }

     @Override
    public Fragment getContent() {
        return this;
    }

    /**
     * Stores the bundle as fragment arguments and shows with an empty tag. An
     * IllegalStateException, such as from showing after state is saved, is logged and not
     * rethrown.
     */
    public void show(Bundle bundle) {
        try {
            this.setArguments(bundle);
            this.show(this.parentFragmentManager, "");
        } catch (IllegalStateException e) {
            MLog.error("PopupComponent", "catch error：", e, new Object[0]);
        }

    }

    @Override
    public void setParentFragmentManager(FragmentManager fragmentManager) {
        this.parentFragmentManager = fragmentManager;
    }


    @Override
    public void showSelf() {
        // Uses getFragmentManager, not parentFragmentManager, so the fragment must already be
        // added.
        this.getFragmentManager().beginTransaction().show(this).commit();
    }

    @Override
    public void hideSelf() {
        this.getFragmentManager().beginTransaction().hide(this).commit();
    }


    public interface DialogListener {
        void onDimiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unSubscribe is in onDestroy, before super.onDestroy.
        Sly.subscribe(this);
    }

    public void onDestroy() {
        Sly.unSubscribe(this);
        super.onDestroy();
    }

    @Override
    public void hide() {
        // Dismisses allowing state loss, so calling it after onSaveInstanceState does not throw.
        this.dismissAllowingStateLoss();
    }

    public void setFullScreen() {
        // Has no effect until the dialog and its window exist.
        if(this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

    }
}
