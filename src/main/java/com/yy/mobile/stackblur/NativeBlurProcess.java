/*
 * Blurs bitmaps with a native library that is loaded once, when the class initialises. If loading
 * fails, blur returns its input unchanged. Otherwise blur works on a mutable ARGB_8888 copy and
 * calls the native functionToBlur twice on one thread, first for round 1 and then for round 2.
 * NativeTask wraps one functionToBlur call, with a given core count and core index, as a Callable
 * so it can be handed to an executor.
 */
package com.yy.mobile.stackblur;

import android.graphics.Bitmap;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.sodynamicload.SoDynamicLoader;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.log.MLog;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@DontProguardClass
public class NativeBlurProcess {
    private static final String TAG = "NativeBlurProcess";

    /**
     * 标识native库是否加载成功
     */
    public static AtomicBoolean isLoadLibraryOk = new AtomicBoolean(false);

    static {
        // Any Throwable, including a link error, is caught so class initialisation goes on. The
        // flag then stays false and every blur call falls back to returning its input.
        try {
            SoDynamicLoader.loadSo("stackblur");
            isLoadLibraryOk.set(true);
            MLog.info(TAG, "loadLibrary success!");
        } catch (Throwable e) {
            MLog.error(TAG, "loadLibrary error!" + e);
        }
    }

    /**
     * 单线程模糊处理，在原图的副本上进行
     * @param bitmapOriginal 原图
     * @param radius  类似高斯blur的semga参数，值越大blur越模糊
     * @return blur后的Bitmap图
     */
    public static Bitmap blur(Bitmap bitmapOriginal, float radius, boolean canReuseInBitmap) {
        // If the library is missing or the input is null, the input itself is returned. The result
        // can therefore be null or the very same object as the original.
        if (!isLoadLibraryOk.get() || bitmapOriginal == null) {
            MLog.info(TAG, bitmapOriginal == null ? "original null!" : "isLoadLibraryOk false!");
            return bitmapOriginal;
        }
        long cast = 0;
        // Timing happens only in debuggable builds. cast first holds the start time and is later
        // replaced by the elapsed milliseconds.
        if (BasicConfig.getInstance().isDebuggable()) {
            cast = System.currentTimeMillis();
            if (!MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "blur begin, radius = " + radius);
            }
        }

        // Copying keeps the original untouched. The native calls write into bitmapOut, which is
        // what gets returned.
        Bitmap bitmapOut = bitmapOriginal.copy(Bitmap.Config.ARGB_8888, true);
        // A fractional radius is truncated, so 7.9 becomes 7 and anything below 1 becomes 0.
        int intRadius = (int) radius;
        //分两轮处理
        functionToBlur(bitmapOut, intRadius, 1, 0, 1);
        // Round 2 runs on the output of round 1 in the same bitmap, so these calls keep this
        // order.
        functionToBlur(bitmapOut, intRadius, 1, 0, 2);

        if (BasicConfig.getInstance().isDebuggable() && !MLog.isLogLevelAboveDebug()) {
            cast = System.currentTimeMillis() - cast;
            MLog.debug(TAG, "blur radius:" + radius + " end, cast time  = " + cast);
        }
        return bitmapOut;
    }

    public static native void functionToBlur(Bitmap bitmapOut, int radius, int threadCount, int core, int round);


    public static class NativeTask implements Callable<Void> {
        public final Bitmap bitmapOut;
        public final int radius;
        public final int totalCores;
        public final int coreIndex;
        public final int round;

        public NativeTask(Bitmap bitmapOut, int radius, int totalCores, int coreIndex, int round) {
            this.bitmapOut = bitmapOut;
            this.radius = radius;
            this.totalCores = totalCores;
            this.coreIndex = coreIndex;
            this.round = round;
        }

        @Override
        public Void call() throws Exception {
            functionToBlur(bitmapOut, radius, totalCores, coreIndex, round);
            return null;
        }
    }


}
