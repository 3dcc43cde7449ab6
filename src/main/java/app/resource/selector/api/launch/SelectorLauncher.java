package app.resource.selector.api.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yy.bimodule.resourceselector.resource.ImageLoader;
import com.yy.bimodule.resourceselector.resource.ResourceConfig;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity.CropOption;
import com.yy.bimodule.resourceselector.resource.filter.DisplayFilter;
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the resource selector (ResourceSelectorActivity) for a result and reads that result.
 * selectType: 1 images, 2 videos, 3 both. More than one allowed pick means multi-select.
 * The start load path is the cut-out (segment cache) folder whose newest images lead the grid.
 * The selector has no preview, editor, action, folder-panel or start-time options: those setters
 * are taken and have no effect.
 */
public class SelectorLauncher {
    private final ResourceConfig.Builder builder;

    private SelectorLauncher(ResourceConfig.Builder builder) {
        this.builder = builder;
    }

    public static SelectorLauncher with(Activity activity) {
        return new SelectorLauncher(new ResourceConfig.Builder(activity));
    }

    public static SelectorLauncher with(Fragment fragment) {
        return new SelectorLauncher(new ResourceConfig.Builder(fragment));
    }

    /**
     * The picked resources, or null unless the selector finished with RESULT_OK.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalResource> parseResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) return null;
        Serializable result = data.getSerializableExtra("select_result");
        return result instanceof List ? (List<LocalResource>) result : null;
    }

    public SelectorLauncher setSelectType(int selectType) {
        builder.setType(selectType);
        return this;
    }

    public SelectorLauncher setSelectedResources(ArrayList<LocalResource> selected) {
        builder.setSelectedList(selected);
        return this;
    }

    public SelectorLauncher setLoader(Class<? extends ImageLoader> loader) {
        builder.setImageLoader(loader);
        return this;
    }

    public SelectorLauncher setShowCamera(boolean showCamera) {
        builder.setNeedCamera(showCamera);
        return this;
    }

    public SelectorLauncher setMaxCount(int maxCount) {
        builder.setMaxNumber(maxCount);
        builder.setMultiSelect(maxCount > 1);
        return this;
    }

    public SelectorLauncher setMinCount(int minCount) {
        builder.setMinNumber(minCount);
        return this;
    }

    /**
     * Null entries are dropped.
     */
    public SelectorLauncher setFilters(SelectableFilter[] filters) {
        List<SelectableFilter> list = new ArrayList<>();
        if (filters != null) {
            for (SelectableFilter filter : filters) {
                if (filter != null) list.add(filter);
            }
        }
        builder.setSelectableFilters(list.toArray(new SelectableFilter[0]));
        return this;
    }

    public SelectorLauncher setCropOptions(ArrayList<CropOption> cropOptions) {
        builder.setCropOptions(cropOptions);
        return this;
    }

    /**
     * The slot types of a multi-select (1 image, 2 video).
     */
    public SelectorLauncher setMediaTypes(int[] mediaTypes) {
        builder.setDefaultInputType(mediaTypes);
        return this;
    }

    /**
     * Picked images are cropped to this size (and its aspect) when both sides are positive.
     */
    public SelectorLauncher setOutputSize(int width, int height) {
        if (width > 0 && height > 0) {
            builder.cropOutputX = width;
            builder.cropOutputY = height;
            builder.cropAspectX = width;
            builder.cropAspectY = height;
        }
        return this;
    }

    /**
     * Only the resources in this folder are shown. A null or empty path shows everything.
     */
    public SelectorLauncher setFolderPath(String folderPath) {
        if (folderPath != null && !folderPath.isEmpty()) {
            builder.displayFilters = new DisplayFilter[]{new FolderDisplayFilter(folderPath)};
        }
        return this;
    }

    public SelectorLauncher setRequestCode(int requestCode) {
        builder.setRequestCode(requestCode);
        return this;
    }

    public SelectorLauncher setStartLoadPath(String startLoadPath) {
        builder.setSegmentCacheDir(startLoadPath);
        return this;
    }

    public SelectorLauncher setShowFolders(boolean showFolders) {
        return this;
    }

    public SelectorLauncher setShowPreview(boolean showPreview) {
        return this;
    }

    public SelectorLauncher setShowEditor(boolean showEditor) {
        return this;
    }

    public SelectorLauncher setAction(int action) {
        return this;
    }

    public SelectorLauncher setFilterMinusStartTime(int filterMinusStartTime) {
        return this;
    }

    public void start() {
        builder.start();
    }

    public static class FolderDisplayFilter implements DisplayFilter {
        public final String folderPath;

        public FolderDisplayFilter(String folderPath) {
            this.folderPath = new File(folderPath).getAbsolutePath();
        }

        @Override
        public boolean display(LocalResource resource) {
            File parent = resource.path == null ? null : new File(resource.path).getParentFile();
            return parent != null && parent.getAbsolutePath().equals(folderPath);
        }
    }
}
