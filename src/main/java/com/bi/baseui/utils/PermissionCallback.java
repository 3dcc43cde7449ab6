package com.bi.baseui.utils;

/**
 * Told once whether the permissions asked for were granted.
 */
public interface PermissionCallback {

    void hasPermission();

    void noPermission();
}
