/*
 * Configures Glide in code: decode and cache defaults, memory, disk and bitmap-pool sizing, log
 * level, and the model loaders for network, ImageResource and Uri sources. init builds a builder,
 * lets applyOptions fill it, starts Glide with it, and only then calls registerComponents on the
 * live registry, so options are fixed before components are added. applyOptions chooses its path
 * from two device checks. On a low-RAM device it downsamples by half and skips the memory cache;
 * otherwise it installs an LRU memory cache. Below 100 MB of free external storage it turns off
 * disk caching and records that in StorageState; above that it sizes a disk cache from the free
 * space.
 */
package com.bi.basesdk.image;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.core.image.ImageResourceLoader;
import app.base.core.image.UriModelLoader;

import c.k.b.util.FileUtil2;
import com.bi.baseapi.image.ImageResource;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.YYLruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.http.OkhttpClientMgr;

import java.io.File;
import java.io.InputStream;

import tv.athena.klog.api.KLog;

@GlideModule
@Excludes({OkHttpLibraryGlideModule.class})
public class GlideConfiguration extends AppGlideModule {
    private static final String TAG = "GlideConfiguration";
    // Threshold in MB compared against ActivityManager.getLargeMemoryClass; it is public and
    // static, so a caller can change it before init runs.
    public static int memoryCacheLimit = 127;
    public static BitmapPool createBitmapPool(long bitmapPoolSize) {
        // A positive size gets an LRU pool of that many bytes; zero or less gets an adapter that
        // keeps no bitmaps.
        return bitmapPoolSize > 0 ? new YYLruBitmapPool(bitmapPoolSize)
                : new BitmapPoolAdapter();
    }
    /**
     * Starts Glide with this module. No annotation processor makes Glide's generated module here,
     * so the Application calls this once, before any image loads.
     */
    public static void init(@NonNull Context context) {
        GlideConfiguration module = new GlideConfiguration();
        GlideBuilder builder = new GlideBuilder();
        module.applyOptions(context, builder);
        Glide.init(context, builder);
        Glide glide = Glide.get(context);
        module.registerComponents(context, glide, glide.getRegistry());
    }
    @SuppressLint("CheckResult")
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Looked up here only for the low-RAM check below.
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        RequestOptions requestOptions = new RequestOptions();
        // RGB_565 uses 2 bytes per pixel instead of 4, and hardware bitmaps are disabled; both
        // become defaults for every request through setDefaultRequestOptions below.
        requestOptions.format(DecodeFormat.PREFER_RGB_565);
        requestOptions.disallowHardwareConfig();
        KLog.i(TAG, "GLIDE_MEMORY_CACHE_LIMIT =" + memoryCacheLimit);
        // Supplies Glide's computed memory cache size and bitmap pool size, used by both branches.
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        if (isLowRamDevice(activityManager)) {
            KLog.i(TAG, "isLowRamDevice = true");
            requestOptions.downsample(LowMemoryDownsampleStrategy.getInstance());
            // On low-RAM devices no memory cache is set on the builder, and requests also bypass
            // it.
            requestOptions.skipMemoryCache(true);
        } else {
            KLog.i(TAG, "isLowRamDevice = false");
            builder.setMemoryCache(new LruResourceCache(memorySizeCalculator.getMemoryCacheSize()) {
                @Override
                public int getSize(@Nullable Resource<?> item) {
                    try {
                        // An IllegalStateException while sizing an entry is logged and the entry
                        // counts as 0 bytes, so the cache keeps running.
                        return super.getSize(item);
                    } catch (IllegalStateException e) {
                        KLog.e(TAG, "Catch Exception! ", e);
                        return 0;
                    }
                }
            });
        }
        // Released resources are not kept in the active-resource map.
        builder.setIsActiveResourceRetentionAllowed(false);
        long leftSize = getExternalStorageLeftMb();
        // Includes 0, which getExternalStorageLeftMb returns when external storage is not mounted,
        // so unmounted storage also disables the disk cache.
        if (leftSize <= 100) {
            StorageState.lowStorage = true;
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            StorageState.lowStorage = false;
            // one tenth of the free space, at most 100 MB
            long diskCacheSize = leftSize / 10 > 100 ? 100 : leftSize / 10;
            // The size is in MB and converted to bytes; for example 500 MB free gives 50 MB, which
            // is 52428800 bytes, and 5000 MB free hits the 100 MB cap.
            builder.setDiskCache(new DiskLruCacheFactory(DiskCache.getExternalFilesDir(context, "glidecache").getAbsolutePath(), diskCacheSize * 1024 * 1024));
            // Also makes sure a glidecache directory exists under the app's internal cache
            // directory.
            FileUtil2.ensureDirectory(context.getCacheDir().getPath() + File.separator + "glidecache");
        }
        builder.setBitmapPool(createBitmapPool(memorySizeCalculator.getBitmapPoolSize()));
        KLog.i(TAG, "isLowStorageDevice = %b", StorageState.lowStorage);
        builder.setDefaultRequestOptions(requestOptions);
        // Debuggable builds log everything; other builds log only warnings and errors.
        if (BasicConfig.getInstance().isDebuggable()) {
            builder.setLogLevel(Log.VERBOSE);
        } else {
            builder.setLogLevel(Log.WARN);
        }
        KLog.i(TAG, "GlideConfiguration apply Options Success!");
    }
    @Override
    public boolean isManifestParsingEnabled() {
        // Turned off because this module registers everything in code and is started through init.
        return false;
    }
    // Low RAM means either an API level below Lollipop or a large memory class under
    // memoryCacheLimit; with the default 127, a 96 MB class counts as low and a 256 MB class does
    // not.
    public final boolean isLowRamDevice(ActivityManager activityManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        return activityManager.getLargeMemoryClass() < memoryCacheLimit;
    }
    public static long getExternalStorageLeftMb() {
        long leftCapacity = 0;
        // Storage that is not mounted leaves the result at 0 MB.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSizeLong();
            long availCount = sf.getAvailableBlocksLong();
            // Converts bytes to MB; for example 4096-byte blocks times 262144 free blocks is
            // 1073741824 bytes, which is 1024 MB.
            leftCapacity = blockSize * availCount / 1024 / 1024;
        }
        KLog.i(TAG, " %d MB External Storage Left", leftCapacity);
        return leftCapacity;
    }
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Swaps Glide's default URL fetching for the OkHttp client supplied by OkhttpClientMgr, so
        // network image loads go through that client.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkhttpClientMgr.getIns().getOkHttpClient(3)));
        // Added after the existing loaders; ImageResource models are handled by
        // ImageResourceLoader, which gets the loader that Glide's registry builds for String
        // models.
        registry.append(ImageResource.class, InputStream.class, new ModelLoaderFactory<ImageResource, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<ImageResource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new ImageResourceLoader(multiFactory.build(String.class, InputStream.class));
            }

            @Override
            public void teardown() {
            }
        });
        // Prepended so this loader is tried before the built-in Uri loaders; it gets the GlideUrl
        // loader, which after the replace above is the OkHttp one.
        registry.prepend(Uri.class, InputStream.class, new ModelLoaderFactory<Uri, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new UriModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
            }

            @Override
            public void teardown() {
            }
        });
    }
    // Holds the result of the last storage check in applyOptions as a static flag that other code
    // can read.
    public static class StorageState {
        public static boolean lowStorage;
    }

    // Ignores the requested size and always halves the source: a 1000x800 image is decoded for a
    // 500x400 target. QUALITY rounding lets Glide pick a sample size that keeps more pixels rather
    // than less memory.
    public static final class LowMemoryDownsampleStrategy extends DownsampleStrategy {
        public static final LowMemoryDownsampleStrategy instance = new LowMemoryDownsampleStrategy();
        public static LowMemoryDownsampleStrategy getInstance() {
            return instance;
        }
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return 0.5f;
        }
        @Override
        public SampleSizeRounding getSampleSizeRounding(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return SampleSizeRounding.QUALITY;
        }
    }
}
