package com.bi.baseui.basecomponent;

import android.os.Bundle;
import android.content.pm.PackageManager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import tv.athena.core.sly.Sly;

/**
 * Base of the music and preview screens: asks for runtime permissions and tells a
 * {@link PermissionCallback} whether they were all granted.
 */
public class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_PERMISSIONS = 0x6b61;

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public PermissionCallback permissionCallback;

    /** Full screen: content under the status and navigation bars, which hide until swiped in. */
    public void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Screens with a $$SlyBinder get their bus messages while they exist. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Sly.subscribe(this);
    }

    @Override
    protected void onDestroy() {
        Sly.unSubscribe(this);
        super.onDestroy();
    }

    /** True while the device has a usable network. */
    public boolean isNetworkCapable() {
        return tv.athena.util.NetworkUtils.INSTANCE.isNetworkAvailable(this);
    }

    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Calls back at once when everything is granted; otherwise asks for what is missing. */
    public void requestPermissionsWithCallback(PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.hasPermission();
            }
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.hasPermission();
        } else {
            callback.noPermission();
        }
    }
}
