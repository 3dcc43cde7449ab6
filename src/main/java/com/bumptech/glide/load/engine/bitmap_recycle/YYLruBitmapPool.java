/*
 * Wraps Glide's LRU bitmap pool with extra input checks, eviction that keeps going past failures,
 * and debug logging. The constructor installs a size-and-config strategy, and
 * getDefaultAllowedConfigs decides which bitmap configs may be pooled. getDirty and put hand off
 * to the parent pool and log only when sDebug is set and the log level allows debug output.
 * trimMemory raises weak trim levels before delegating.
 */
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.Nullable;

import com.yy.mobile.config.BasicConfig;
import com.ai.nuwa.imageloader.ImageLoader;
import com.yy.mobile.util.log.MLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import tv.athena.klog.api.KLog;

public class YYLruBitmapPool extends LruBitmapPool {
    /**
     * Evaluated once when the class loads; it is true only when both the image loader switch and
     * the debuggable build flag are true.
     */
    public static boolean sDebug = ImageLoader.sDebugSwitch && BasicConfig.getInstance().isDebuggable();

    public static Set<Bitmap.Config> getDefaultAllowedConfigs() {
        // Starts from every Bitmap.Config, adds null from KitKat on, and drops HARDWARE from O on,
        // so HARDWARE is never in the returned set.
        Set<Bitmap.Config> sConfigs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sConfigs.add(null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sConfigs.remove(Bitmap.Config.HARDWARE);
        }
        return Collections.unmodifiableSet(sConfigs);

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    public synchronized Bitmap getDirty(int width, int height, Bitmap.Config config) {
        // Non-positive sizes return null without consulting the pool.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap ret = super.getDirty(width, height, config);
        if (null != ret && sDebug && !MLog.isLogLevelAboveDebug()) {
            MLog.debug("YYLruBitmapPool", "get bitmap:" + ret.getWidth() + " " + ret.getHeight());
        }
        return ret;
    }

    @Override
    public synchronized void put(Bitmap bitmap) {
        // 1536 * 1024 is 1,572,864 bytes. This check only picks which debug line is logged, and
        // the bitmap reaches super.put either way.
        if(bitmap != null && bitmap.getByteCount() > 1536 * 1024){
            if (sDebug && !MLog.isLogLevelAboveDebug()) {
                MLog.debug("YYLruBitmapPool", "not add bitmap exLarge:" + bitmap.getByteCount());
            }
        }else if (null != bitmap && sDebug && !MLog.isLogLevelAboveDebug()) {
            MLog.debug("YYLruBitmapPool", "add bitmap:" + bitmap.getWidth() + " " + bitmap.getHeight());
        }
        super.put(bitmap);
    }

    public YYLruBitmapPool(long maxSize) {
        super(maxSize, new SizeConfigStrategy() {
            @Nullable
            @Override
            public Bitmap removeLast() {
                // Any Throwable from the parent's removeLast is logged and the call is retried, so
                // eviction continues until one call returns.
                while (true) {
                    try {
                        return super.removeLast();
                    } catch (Throwable e) {
                        KLog.i("LruBitmapPool", "LruBitmapPool removeLast Failed Skip and remove next!", e);
                    }
                }
            }


        }, getDefaultAllowedConfigs());
    }

    /**
     * Trims at least as much as for {@link ComponentCallbacks2#TRIM_MEMORY_BACKGROUND}.
     */
    @Override
    public void trimMemory(int level) {
        MLog.info("YYLruBitmapPool", "trimMemory, level=" + level);
        // Levels below TRIM_MEMORY_BACKGROUND are raised to it, so even TRIM_MEMORY_RUNNING_LOW
        // trims as much as a background trim.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            super.trimMemory(level);
        } else {
            super.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        }
    }
}
