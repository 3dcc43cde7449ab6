/*
 * Starts the selector for a result, passing the ResourceConfig and request code as extras, and
 * shows ResourceSelectorFragment over the whole content area. The activity forwards its restart,
 * results and back presses to that fragment. On recreation it reuses the fragment the fragment
 * manager restored instead of making a new one.
 */
package com.yy.bimodule.resourceselector.resource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import resource.selector.ResourceSelectorFragment;

/**
 * Hosts ResourceSelectorFragment; the fragment sets this activity's result and finishes it.
 */
public class ResourceSelectorActivity extends AppCompatActivity {
    private static final String EXTRA_CONFIG = "extra_resource_config";
    private static final String EXTRA_REQUEST_CODE = "extra_request_code";

    public ResourceSelectorFragment fragment;

    public static void start(Activity activity, ResourceConfig config, int requestCode) {
        activity.startActivityForResult(intent(activity, config, requestCode), requestCode);
    }

    public static void start(Fragment fragment, ResourceConfig config, int requestCode) {
        // A fragment with no context starts nothing.
        if (fragment.getContext() == null) return;
        fragment.startActivityForResult(intent(fragment.getContext(), config, requestCode), requestCode);
    }

    private static Intent intent(android.content.Context context, ResourceConfig config, int requestCode) {
        Intent intent = new Intent(context, ResourceSelectorActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        // The request code also travels as an extra, so the fragment is created with it; onCreate
        // reads 0 when it is absent.
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ResourceConfig config = (ResourceConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
            fragment = ResourceSelectorFragment.newInstance(config, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 0));
            // commitNow adds the fragment before onCreate returns, so the forwarding methods find
            // it attached.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        } else {
            // After recreation the restored fragment already sits in android.R.id.content; looking
            // it up avoids stacking a second one.
            fragment = (ResourceSelectorFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (fragment != null) fragment.onRestart();
    }

    /**
     * The camera route is started for the activity, so its result is handed on to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; true means it consumed the press and the activity stays
        // open.
        if (fragment != null && fragment.onBackPressed()) return;
        super.onBackPressed();
    }
}
