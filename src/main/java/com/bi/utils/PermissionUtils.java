/*
 * Asks for runtime permissions from code that has only the application context. request() first
 * checks every permission; if none is missing, or the system is older than Android 6 (M), the
 * callback gets the whole list at once. Otherwise the request waits in the static pending slot
 * while PermissionActivity, started as a new task, asks for the missing ones. That activity's
 * result callback takes the slot and clears it, and the request then sorts every permission into
 * granted, denied and denied for good. A second request() made before the answer arrives takes the
 * slot over.
 */
package com.bi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.athena.util.RuntimeInfo;

/**
 * Runtime permission requests without a host screen: what is missing is asked for by a small
 * PermissionActivity of its own, and the callback gets the granted and denied lists.
 */
public class PermissionUtils {
    /**
     * The request waiting for PermissionActivity's answer; request() sets it and
     * onRequestPermissionsResult reads and clears it.
     */
    private static PermissionUtils pending;

    private final List<String> permissions;
    private FullCallback callback;

    private PermissionUtils(String... permissions) {
        // Copied into a new list, so later writes to the caller's array do not change what is
        // checked.
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
    }

    /**
     * @param ignored kept for the callers' form; it changes nothing.
     */
    public static PermissionUtils permission(boolean ignored, String... permissions) {
        return new PermissionUtils(permissions);
    }

    public static boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(RuntimeInfo.sAppContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = RuntimeInfo.sAppContext;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Below M, permissions are granted at install time, so nothing is asked; onGranted gets a
        // copy of every requested name.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        pending = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        // NEW_TASK is required because startActivity is called on the application context rather
        // than on an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onResult(Activity activity) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A refused permission for which no rationale would be shown counts as denied for
                // good, and it stays in denied too. Example: CAMERA is held and RECORD_AUDIO is
                // refused with "don't ask again"; onDenied gets [RECORD_AUDIO] as both lists, and
                // CAMERA goes unreported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onGranted(granted);
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    /**
     * Asks for the permissions it is started with and hands the answer to the pending request.
     */
    public static class PermissionActivity extends Activity {
        static final String EXTRA_PERMISSIONS = "permissions";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                finish();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The slot is cleared before calling back, so a request() made from inside the
            // callback keeps its own place in it.
            PermissionUtils request = pending;
            pending = null;
            if (request != null) request.onResult(this);
            finish();
        }
    }
}
