/*
 * Base activity that gives subclasses short toasts and a fixed startup order. checkArguments runs
 * first; setupViews and loadData run only if it returns true, and otherwise the activity finishes
 * without building views.
 */
package com.duowan.bi.videocropper;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

public abstract class VCBaseActivity extends AppCompatActivity {
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is passed unchanged to all three hooks and is null on a first launch.
        if (checkArguments(savedInstanceState)) {
            setupViews(savedInstanceState);
            loadData(savedInstanceState);
        } else {
            finish();
        }
    }

    public abstract void setupViews(@Nullable Bundle savedInstanceState);

    public abstract void loadData(@Nullable Bundle savedInstanceState);

    public abstract boolean checkArguments(@Nullable Bundle savedInstanceState);
}
