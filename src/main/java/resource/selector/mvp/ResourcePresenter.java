package resource.selector.mvp;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.yy.bimodule.resourceselector.resource.filter.DisplayFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;
import com.yy.bimodule.resourceselector.resource.loader.LocalResourceFolder;
import com.yy.bimodule.resourceselector.resource.mvp.IResourceSelectorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Loads the device's images and videos (MediaStore, and the public DCIM, Pictures, Movies and
 * Download folders for files MediaStore doesn't list) off the main thread, newest first, grouped
 * into an "all" folder (path "com.media.all") and one folder per directory.
 */
public class ResourcePresenter implements LoaderManager.LoaderCallbacks<List<LocalResourceFolder>> {
    public static final String ALL_FOLDER_PATH = "com.media.all";
    private static final int LOADER_ID = 0x5e1;
    private static final String[] IMAGE_EXT = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO_EXT = {"mp4", "3gp", "mkv", "webm", "mov"};

    public Context context;
    public LoaderManager loaderManager;
    public int[] loadTypes;
    public List<DisplayFilter> displayFilters;
    public IResourceSelectorView view;

    public ResourcePresenter(Context context, LoaderManager loaderManager, int[] loadTypes, List<DisplayFilter> displayFilters) {
        this.context = context.getApplicationContext();
        this.loaderManager = loaderManager;
        this.loadTypes = loadTypes;
        this.displayFilters = displayFilters;
    }

    public void attachView(IResourceSelectorView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void load() {
        if (view != null) view.showLoadingView();
        loaderManager.initLoader(LOADER_ID, null, this);
    }

    public void reload() {
        if (view != null) view.showLoadingView();
        loaderManager.restartLoader(LOADER_ID, null, this);
    }

    public void release() {
        loaderManager.destroyLoader(LOADER_ID);
    }

    @NonNull
    @Override
    public Loader<List<LocalResourceFolder>> onCreateLoader(int id, Bundle args) {
        return new FolderLoader(context, this);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<LocalResourceFolder>> loader, List<LocalResourceFolder> data) {
        if (view == null || view.isDestroy()) return;
        view.hideLoadingView();
        view.showData(data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<LocalResourceFolder>> loader) {
    }

    public boolean loads(int type) {
        if (loadTypes == null) return true;
        for (int t : loadTypes) if (t == type) return true;
        return false;
    }

    public List<LocalResourceFolder> loadFolders() {
        Map<String, LocalResource> byPath = new LinkedHashMap<>();
        if (loads(1)) queryMediaStore(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, byPath);
        if (loads(2)) queryMediaStore(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, byPath);
        for (File dir : deviceFolders()) scan(dir, 0, byPath);

        ArrayList<LocalResource> all = new ArrayList<>();
        for (LocalResource resource : byPath.values()) {
            if (displayable(resource)) all.add(resource);
        }
        Collections.sort(all, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));

        LocalResourceFolder allFolder = new LocalResourceFolder(allFolderName(), ALL_FOLDER_PATH);
        allFolder.resourceList.addAll(all);
        Map<String, LocalResourceFolder> folders = new LinkedHashMap<>();
        for (LocalResource resource : all) {
            File parent = new File(resource.path).getParentFile();
            if (parent == null) continue;
            LocalResourceFolder folder = folders.get(parent.getAbsolutePath());
            if (folder == null) {
                folder = new LocalResourceFolder(parent.getName(), parent.getAbsolutePath());
                folders.put(parent.getAbsolutePath(), folder);
            }
            folder.resourceList.add(resource);
        }
        List<LocalResourceFolder> result = new ArrayList<>();
        result.add(allFolder);
        result.addAll(folders.values());
        return result;
    }

    private String allFolderName() {
        if (loadTypes != null && loadTypes.length == 1) {
            return loadTypes[0] == 2 ? "所有视频" : "所有图片";
        }
        return "全部";
    }

    private boolean displayable(LocalResource resource) {
        if (displayFilters == null) return true;
        for (DisplayFilter filter : displayFilters) {
            if (filter != null && !filter.display(resource)) return false;
        }
        return true;
    }

    private void queryMediaStore(android.net.Uri uri, int type, Map<String, LocalResource> out) {
        String[] projection = type == 2
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, MediaStore.MediaColumns.SIZE + ">?", new String[]{"0"}, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) continue;
                LocalResource resource = new LocalResource();
                resource.path = path;
                resource.type = type;
                resource.mimeType = cursor.getString(1);
                resource.fileLength = cursor.getLong(2);
                resource.dateAdded = cursor.getLong(3) * 1000L;
                if (type == 2) resource.durationMs = cursor.getLong(4);
                out.put(path, resource);
            }
        } catch (RuntimeException e) {
            // no MediaStore provider or no permission: the device folders are still scanned
        }
    }

    private List<File> deviceFolders() {
        List<File> dirs = new ArrayList<>();
        String[] names = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS};
        for (String name : names) {
            File dir = Environment.getExternalStoragePublicDirectory(name);
            if (dir != null && dir.isDirectory()) dirs.add(dir);
        }
        return dirs;
    }

    private void scan(File dir, int depth, Map<String, LocalResource> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth < 3 && !file.getName().startsWith(".")) scan(file, depth + 1, out);
                continue;
            }
            String path = file.getAbsolutePath();
            if (out.containsKey(path) || file.length() <= 0) continue;
            String ext = extension(file.getName());
            int type = contains(IMAGE_EXT, ext) ? 1 : contains(VIDEO_EXT, ext) ? 2 : 0;
            if (type == 0 || !loads(type)) continue;
            LocalResource resource = new LocalResource();
            resource.path = path;
            resource.type = type;
            resource.mimeType = (type == 1 ? "image/" : "video/") + (ext.equals("jpg") ? "jpeg" : ext);
            resource.fileLength = file.length();
            resource.dateAdded = file.lastModified();
            if (type == 2) resource.durationMs = videoDuration(path);
            out.put(path, resource);
        }
    }

    private static long videoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static boolean contains(String[] list, String value) {
        for (String s : list) if (s.equals(value)) return true;
        return false;
    }

    public static class FolderLoader extends AsyncTaskLoader<List<LocalResourceFolder>> {
        private final ResourcePresenter presenter;
        private List<LocalResourceFolder> result;

        public FolderLoader(Context context, ResourcePresenter presenter) {
            super(context);
            this.presenter = presenter;
        }

        @Override
        protected void onStartLoading() {
            if (result != null) deliverResult(result);
            if (takeContentChanged() || result == null) forceLoad();
        }

        @Override
        public List<LocalResourceFolder> loadInBackground() {
            return presenter.loadFolders();
        }

        @Override
        public void deliverResult(List<LocalResourceFolder> data) {
            result = data;
            super.deliverResult(data);
        }
    }
}
