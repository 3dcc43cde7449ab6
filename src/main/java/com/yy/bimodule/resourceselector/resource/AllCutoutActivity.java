/*
 * Shows the png and jpg images in one cache directory as a four-column grid and returns the image
 * the user taps to the caller. A caller launches it through start, which puts the directory path
 * and an image loader class into the intent. onCreate binds the views, and initViews reads those
 * extras, builds the adapter, and then either calls loadImages or goes straight to showResults.
 * loadImages scans the directory on a YYTaskExecutor worker, sorts the files newest first and
 * passes the list back on the UI thread through showResults. showResults wires taps to
 * pickResource, which returns the chosen item under select_result and finishes.
 */
package com.yy.bimodule.resourceselector.resource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.k.b.util.DisplayUtil;

import com.yy.bimodule.resourceselector.R;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import resource.selector.adapter.OnItemClickListener;
import resource.selector.adapter.ResourceGridAdapter;
import resource.selector.decoration.GridSpacingDecoration;
import resource.selector.loader.ImageLoaderFactory;

public class AllCutoutActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public View emptyView;
    public View progressBar;

    public ResourceGridAdapter adapter;
    /**
     * Set by initViews from the intent path and read again by the background task in loadImages.
     */
    public File imageDir;

    /**
     * Non-null while a scan is queued or running, and loadImages returns early while it is set.
     * The task clears it only after posting a non-empty result list.
     */
    public Runnable loadTask;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brs_activity_all_cutout);

        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.btn_back).setOnClickListener(v->{
            onBackPressed();
        });

        // Must come after the findViewById calls, because initViews may immediately change
        // emptyView and progressBar.
        initViews();
    }

    /**
     * source has to be an Activity or an androidx Fragment, and anything else throws. If the
     * Fragment has no context, the intent is not sent and nothing happens. The result arrives in
     * source's onActivityResult with requestCode.
     */
    public static void start(Object source, Class<? extends ImageLoader> imageLoader, String cacheImageDir, final int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("extra_cache_image_dir", cacheImageDir);
        // The Class object goes in as a Serializable extra, and initViews reads it back with
        // getSerializableExtra.
        intent.putExtra("extra_image_loader", imageLoader);

        if (source instanceof Activity) {
            Activity activity = (Activity) source;
            intent.setClass(activity, AllCutoutActivity.class);
            activity.startActivityForResult(intent, requestCode);
        } else if (source instanceof Fragment) {
            Fragment fragment = (Fragment) source;
            Context context = fragment.getContext();
            if (context != null) {
                intent.setClass(context, AllCutoutActivity.class);
                fragment.startActivityForResult(intent, requestCode);
            }
        } else {
            throw new RuntimeException("should be activity or fragment.");
        }
    }

    public final void initViews() {
        String cacheImageDir = getIntent().getStringExtra("extra_cache_image_dir");
        // With no directory path there is nothing to scan, so the empty state shows and no adapter
        // or loader is created.
        if (cacheImageDir == null) {
            emptyView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        }


        Class<? extends ImageLoader> imageLoaderCls = (Class<? extends ImageLoader>) getIntent().getSerializableExtra("extra_image_loader");

        // A null class, or a null from ImageLoaderFactory, leads to the RuntimeException below and
        // stops the activity.
        ImageLoader imageLoader = imageLoaderCls == null ? null : (ImageLoader) ImageLoaderFactory.create(imageLoaderCls);
        if (imageLoader == null) {
            throw new RuntimeException("Unable to instantiate ImageLoader " + imageLoaderCls
                    + ": make sure class name exists, is public, and has an empty constructor that is public");
        }

        adapter = new ResourceGridAdapter(this, imageLoader, null, null,false,false,null, 4);
        recyclerView.setAdapter(adapter);

        GridSpacingDecoration decoration = new GridSpacingDecoration(DisplayUtil.dpToPx(2.0F), 0);
        decoration.setIncludeEdge(false);
        decoration.setHalfSpacing(false);

        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        imageDir = new File(cacheImageDir);
        // A missing directory shows the empty state directly, without queueing a background task.
        if (imageDir.exists()) {
            loadImages();
        } else {
            showResults(null);
        }
    }


    /**
     * Synchronized on the activity so that two callers cannot both see loadTask as null and queue
     * two scans.
     */
    public final synchronized void loadImages() {
        if (loadTask != null) {
            return;
        }
        // Runs on a worker thread. It checks the directory again because the directory can
        // disappear between initViews and the moment the task runs.
        loadTask = () -> {
            if (imageDir == null || !imageDir.exists()) {
                runOnUiThread(() -> showResults(null));
                return;
            }
            File[] files = imageDir.listFiles();
            if (files == null || files.length <= 0) {
                runOnUiThread(() -> showResults(null));
                return;
            }

            ArrayList<File> fileList = new ArrayList<>(files.length);

            for (File file : files) {
                // Subdirectories and zero-length files are skipped. The suffix test uses the
                // lowercased name, so IMG.PNG and a.jpg pass but photo.jpeg does not.
                if (file != null && file.isFile() && file.length() > 0) {
                    String name = file.getName().toLowerCase(Locale.US);
                    if (name.endsWith("png") || name.endsWith("jpg")) {
                        fileList.add(file);
                    }
                }
            }

            if (fileList.size() <= 0) {
                runOnUiThread(() -> showResults(null));
                return;
            }

            //倒序
            Collections.sort(fileList, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));

            // fileList is now newest first: Long.compare(f2, f1) puts a file modified at 2000 ms
            // ahead of one modified at 1000 ms. Each file is then wrapped as an image
            // LocalResource in that order.
            final ArrayList<LocalResource> imageList = new ArrayList<>(fileList.size());
            for (File file : fileList) {
                LocalResource localResource = LocalResource.createImageTypeLocalResource(file);
                imageList.add(localResource);
            }

            // The adapter and views may only be touched on the UI thread, so the finished list is
            // posted there.
            runOnUiThread(() -> {
                showResults(imageList);
            });

            loadTask = null;
        };
        // Shown before the task is submitted; every path of the task ends in showResults, which
        // hides it again.
        progressBar.setVisibility(View.VISIBLE);
        YYTaskExecutor.execute(loadTask);
    }

    /**
     * Always hides the progress bar. A null or empty list shows emptyView and clears the adapter;
     * any other list feeds the adapter and enables taps.
     */
    public final void showResults(@Nullable final ArrayList<LocalResource> imageList) {
        progressBar.setVisibility(View.GONE);
        if (imageList == null || imageList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setData(null);
        } else {
            adapter.setData(imageList);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, SparseArray<String> hitTypes) {
                    // The bounds check ignores positions outside the adapter's current data, for
                    // example a stale position after the data changed.
                    if (position >= 0 && position < adapter.getItemCount()) {
                        pickResource(adapter.getItem(position));
                    }
                }
            });
        }
    }

    /**
     * Returns RESULT_OK with a one-element ArrayList under select_result, then finishes. The
     * caller receives the request code it passed to start.
     */
    public final void pickResource(LocalResource selectItem) {
        ArrayList<LocalResource> list = new ArrayList<>();
        list.add(selectItem);

        Intent intent = new Intent();
        intent.putExtra("select_result", list);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
