/*
 * Holds the resource picker's options as one Serializable object. A caller creates a Builder from
 * an Activity or a Fragment, chains setters over the class defaults and calls start. start copies
 * the builder into a new ResourceConfig and passes it, with the request code, to
 * ResourceSelectorActivity. The constructor reads each builder field through the Builder's static
 * accessors and turns the filter arrays into ArrayLists. The getters then return the stored
 * values; getSelectedList is the only one that creates a value when none was set.
 */
package com.yy.bimodule.resourceselector.resource;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity.CropOption;
import com.yy.bimodule.resourceselector.resource.filter.DisplayFilter;
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * @category 全局配置
 */
public class ResourceConfig implements Serializable{

    public static final int DEFAULT_SPAN_COUNT = 4; //默认每行数量
    /**
     * Builder default; it stays false unless setMaxVideoNumber is called, which sets it to true.
     */
    public static final boolean IS_LIMIT_VIDEO_COUNT = false; //是否限制视频个数
    /**
     * Together with MIN_NUMBER this gives an untouched Builder a selection range of 1 to 9.
     */
    public static final int MAX_NUMBER = 9; //允许选择资源的最大数量
    /**
     * Integer.MAX_VALUE is the default, so there is no practical video cap until setMaxVideoNumber
     * replaces it.
     */
    public static final int MAX_VIDEO_NUMBER = Integer.MAX_VALUE; //允许选择视频的最大数量
    public static final int MIN_NUMBER = 1; //允许选择资源的最少数量
    public static final boolean IS_MULTI_SELECT = false;//默认是否多选
    public static final boolean IS_NEED_CAMERA = true;//默认是否支持拍照


    /**
     * 选择的资源类型
     */
    public int type;

    /**
     * 定义选择的最小数量，默认值1
     */
    public int minNumber;


    /**
     * 定义选择的最大数量，默认值9
     */
    public int maxNumber;

    /**
     * May be null when the builder had none. It is the same list object passed to setSelectedList,
     * not a copy, so changes to it show in both places.
     */
    public ArrayList<LocalResource> selectedList;

    /**
     * 是否显示系统拍摄按钮 默认true
     */
    public boolean isNeedCamera;

    /**
     * 目标时长
     */
    public int targetDuration;


    /**
     * 提示
     */
    public String tips;

    /**
     * 加载图片
     */
    public Class<? extends ImageLoader> imageLoader;


    /**
     * 默认输入类型
     */
    public int[] defaultInputType;

    //是否多选
    public boolean isMultiSelect;

    //最大视频选择数量
    public boolean isLimitVideoCount;
    /**
     * Stays Integer.MAX_VALUE unless setMaxVideoNumber stored a value, which also turns
     * isLimitVideoCount on.
     */
    public int maxVideoNumber;

    //是否固定选择图片的数量
    public boolean fixedNumber;

    //自定义选择过滤器
    public ArrayList<SelectableFilter> selectableFilters;
    //裁剪选项
    public ArrayList<CropOption> mCropOptions;
    //展示过滤器
    public ArrayList<DisplayFilter> displayFilters;
    //每行数量
    public int spanCount;
    //自动根据宽高计算裁剪比
    public boolean isAutoAspect;
    /**
     * The Builder starts cropAspectX through cropOutputY at -1 and has no setter method for them.
     * Only direct writes to its public fields change these values.
     */
    public int cropAspectX;
    public int cropAspectY;
    public int cropOutputX;
    public int cropOutputY;
    /**
     * The Builder default is CropOption.OUTPUT_FORMAT_PNG. It has no setter method, like the crop
     * sizes above.
     */
    public int cropOutputFormat;
    //是否需要裁剪
    public boolean pickImage;
    //选择栏的tip
    public String selectTip;
    //自由裁剪
    public boolean freeCrop;


    //是否需要裁剪视频时长
    public boolean needClipVideoDuration;
    //最小视频裁剪时长
    public int minVideoDurationMs;
    //最大视频裁剪时长
    public int maxVideoDurationMs;
    //裁剪视频缓存目录
    public String segmentCacheDir;

    /**
     * Copies field by field from the builder. The two filter arrays become fresh ArrayLists, and a
     * null array stays null. selectedList, mCropOptions and defaultInputType keep the builder's
     * own objects.
     */
    public ResourceConfig(Builder builder) {
        type = Builder.getType(builder);
        maxNumber = Builder.getMaxNumber(builder);
        minNumber = Builder.getMinNumber(builder);
        isLimitVideoCount = Builder.isLimitVideoCount(builder);
        maxVideoNumber = Builder.getMaxVideoNumber(builder);
        defaultInputType = Builder.getDefaultInputType(builder);
        isMultiSelect = Builder.isMultiSelect(builder);
        fixedNumber = Builder.isFixedNumber(builder);
        selectedList = Builder.getSelectedList(builder);
        imageLoader = Builder.getImageLoader(builder);
        // Example: setSelectableFilters(a, b) gives a new two-element ArrayList here. Adding to
        // selectableFilters later therefore does not write into the builder's array.
        selectableFilters = Builder.getSelectableFilters(builder) == null ? null : new ArrayList<>(Arrays.asList(Builder.getSelectableFilters(builder)));
        mCropOptions = Builder.getCropOptions(builder);
        // Follows the same null-or-copy rule as selectableFilters. displayFilters has no setter
        // method on Builder, so it stays null unless the public field was assigned.
        displayFilters = Builder.getDisplayFilters(builder) == null ? null : new ArrayList<>(Arrays.asList(Builder.getDisplayFilters(builder)));
        spanCount = Builder.getSpanCount(builder);
        isAutoAspect = Builder.isAutoAspect(builder);
        cropAspectX = Builder.getCropAspectX(builder);
        cropAspectY = Builder.getCropAspectY(builder);
        cropOutputX = Builder.getCropOutputX(builder);
        cropOutputY = Builder.getCropOutputY(builder);
        cropOutputFormat = Builder.getCropOutputFormat(builder);
        pickImage = Builder.isPickImage(builder);
        targetDuration = Builder.getTargetDuration(builder);
        tips = Builder.getTips(builder);
        isNeedCamera = Builder.isNeedCamera(builder);
        selectTip = Builder.getSelectTip(builder);
        freeCrop = Builder.isFreeCrop(builder);
        needClipVideoDuration = Builder.isNeedClipVideoDuration(builder);
        minVideoDurationMs = Builder.getMinVideoDurationMs(builder);
        maxVideoDurationMs = Builder.getMaxVideoDurationMs(builder);
        segmentCacheDir = Builder.getSegmentCacheDir(builder);
    }

    public Class<? extends ImageLoader> getImageLoader() {
        return imageLoader;
    }

    public int getType() {
        return type;
    }

    /**
     * On first call, replaces a null list with a new empty one and stores it, so callers can add
     * without a null check. Later calls return that same stored list.
     */
    public ArrayList<LocalResource> getSelectedList() {
        if(selectedList==null){
            selectedList=new ArrayList<>();
        }
        return selectedList;
    }

    /**
     * Returns the builder's array itself, or null if setDefaultInputType was never called.
     */
    public int[] getDefaultInputType() {
        return defaultInputType;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public ArrayList<SelectableFilter> getSelectableFilters() {
        return selectableFilters;
    }

    public ArrayList<CropOption> getCropOptions() {
        return mCropOptions;
    }

    public ArrayList<DisplayFilter> getDisplayFilters() {
        return displayFilters;
    }

    /**
     * 4 unless the public Builder field was written, since Builder has no spanCount setter.
     */
    public int getSpanCount() {
        return spanCount;
    }

    public boolean isAutoAspect() {
        return isAutoAspect;
    }

    public int getCropAspectX() {
        return cropAspectX;
    }

    public int getCropAspectY() {
        return cropAspectY;
    }

    public int getCropOutputX() {
        return cropOutputX;
    }

    public int getCropOutputY() {
        return cropOutputY;
    }

    public int getCropOutputFormat() {
        return cropOutputFormat;
    }

    public boolean getFixedNumber() {
        return fixedNumber;
    }


    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public boolean getPickImage() {
        return pickImage;
    }

    public boolean isLimitVideoCount() {
        return isLimitVideoCount;
    }

    public int getMaxVideoNumber() {
        return maxVideoNumber;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public String getTips() {
        return tips;
    }

    public boolean getIsNeedCamera() {
        return isNeedCamera;
    }

    public String getSelectTip() {
        return selectTip;
    }

    public boolean isFreeCrop() {
        return freeCrop;
    }

    public boolean isNeedClipVideoDuration() {
        return needClipVideoDuration;
    }

    public int getMinVideoDurationMs() {
        return minVideoDurationMs;
    }

    public int getMaxVideoDurationMs() {
        return maxVideoDurationMs;
    }

    public String getSegmentCacheDir() {
        return segmentCacheDir;
    }

    /**
     * Collects options through chained setters that each return this. Because of the field
     * initialisers, an untouched Builder gives maxNumber 9, minNumber 1, spanCount 4, camera on,
     * single select and pickImage true. Several fields have no setter method and change only
     * through direct field writes.
     */
    public static class Builder {

        /**
         * Used by start when setRequestCode is never called.
         */
        public int requestCode = 3889;
        public int type;
        /**
         * Each constructor fills in one of activity or fragment. start uses whichever is non-null
         * and checks activity first.
         */
        public Activity activity;
        public Fragment fragment;
        public int maxNumber = MAX_NUMBER;
        public int minNumber = MIN_NUMBER;
        public boolean isLimitVideoCount = IS_LIMIT_VIDEO_COUNT;
        public int maxVideoNumber = MAX_VIDEO_NUMBER;
        public boolean isNeedCamera = IS_NEED_CAMERA;
        public boolean fixedNumber = false;
        public boolean isMultiSelect = IS_MULTI_SELECT;
        public int spanCount = DEFAULT_SPAN_COUNT;
        public boolean isAutoAspect;
        /**
         * true by default, unlike the other booleans without a matching constant.
         */
        public boolean pickImage = true;
        public int cropAspectX = -1;
        public int cropAspectY = -1;
        public int cropOutputX = -1;
        public int cropOutputY = -1;
        public int cropOutputFormat = CropOption.OUTPUT_FORMAT_PNG;
        public ArrayList<LocalResource> selectedList;
        public Class<? extends ImageLoader> imageLoader;
        public int targetDuration;
        public SelectableFilter[] selectableFilters;
        public ArrayList<CropOption> mCropOptions;
        public DisplayFilter[] displayFilters;
        public String tips;
        public int[] defaultInputType;
        public String selectTip;
        public boolean freeCrop;
        /**
         * setVideoDuration is the only setter that turns this on. Until then, the range stays 0 to
         * Integer.MAX_VALUE.
         */
        public boolean needClipVideoDuration = false;
        public int minVideoDurationMs = 0;
        public int maxVideoDurationMs = Integer.MAX_VALUE;
        public String segmentCacheDir = null;

        /**
         * The Activity passed here becomes the launcher that start uses, with the request code,
         * for ResourceSelectorActivity.
         */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The Fragment passed here becomes the launcher when no activity is set.
         */
        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }


        /**
         * @category onActivityResult requestCode
         */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * @param type 选择的资源类型
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            this.isMultiSelect = multiSelect;
            return this;
        }

        public Builder setPickImage(boolean pickImage) {
            this.pickImage = pickImage;
            return this;
        }

        /**
         * @category 已选择的资源
         */
        public Builder setSelectedList(ArrayList<LocalResource> selectedList) {
            // The list is kept by reference, and the config built later shares it.
            this.selectedList = selectedList;
            return this;
        }

        public Builder setNeedCamera(boolean needCamera) {
            this.isNeedCamera = needCamera;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        /**
         * @category 图片加载器
         */
        public Builder setImageLoader(Class<? extends ImageLoader> imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setDefaultInputType(int[] defaultInputType) {
            this.defaultInputType = defaultInputType;
            return this;
        }

        /**
         * @category 最少选择的数量，默认1个
         */
        public Builder setMinNumber(int minNumber) {
            this.minNumber = minNumber;
            return this;
        }

        /**
         * @category 最多可选择的数量，默认9个
         */
        public Builder setMaxNumber(int maxNumber) {
            this.maxNumber = maxNumber;
            return this;
        }

        public Builder setFixedNumber(boolean fixedNumber) {
            this.fixedNumber = fixedNumber;
            return this;
        }

        /**
         * The varargs array is stored as given. The ResourceConfig constructor copies it into a
         * list, and calling this with no arguments stores an empty array, not null.
         */
        public Builder setSelectableFilters(SelectableFilter... filters) {
            this.selectableFilters = filters;
            return this;
        }

        public Builder setCropOptions(ArrayList<CropOption> cropOptions) {
            this.mCropOptions = cropOptions;
            return this;
        }

        /**
         * Stores both values as given and also switches needClipVideoDuration on. Example:
         * setVideoDuration(3000, 15000) gives needClipVideoDuration true, min 3000 and max 15000.
         */
        public Builder setVideoDuration(int minVideoDuration, int maxVideoDuration) {
            this.needClipVideoDuration = true;
            this.minVideoDurationMs = minVideoDuration;
            this.maxVideoDurationMs = maxVideoDuration;
            return this;
        }

        public Builder setSegmentCacheDir(String segmentCacheDir) {
            this.segmentCacheDir = segmentCacheDir;
            return this;
        }

        public Builder setTargetDuration(int targetDuration) {
            this.targetDuration = targetDuration;
            return this;
        }

        /**
         * Any call turns the limit on. For example, setMaxVideoNumber(2) gives isLimitVideoCount
         * true and maxVideoNumber 2; without the call, the limit stays off with Integer.MAX_VALUE.
         */
        public Builder setMaxVideoNumber(int maxVideoNumber) {
            isLimitVideoCount = true;
            this.maxVideoNumber = maxVideoNumber;
            return this;
        }

        /**
         * The config is built at call time, so setters called after start do not affect that
         * launch. If both activity and fragment are set, activity wins; if neither is set, nothing
         * launches.
         */
        public void start() {
            ResourceConfig config = new ResourceConfig(this);
            if (activity != null) {
                ResourceSelectorActivity.start(activity, config, requestCode);
            } else if (fragment != null) {
                ResourceSelectorActivity.start(fragment, config, requestCode);
            }
        }

        /**
         * The static accessors below are what the ResourceConfig constructor reads each builder
         * field through. Some return raw ArrayList or Class types, which the constructor assigns
         * to its typed fields.
         */
        public static boolean isMultiSelect(Builder builder) {
            return builder.isMultiSelect;
        }

        public static int getType(Builder builder) {
            return builder.type;
        }

        public static int getMaxNumber(Builder builder) {
            return builder.maxNumber;
        }

        public static ArrayList getSelectedList(Builder builder) {
            return builder.selectedList;
        }

        public static Class getImageLoader(Builder builder) {
            return builder.imageLoader;
        }

        public static boolean isFixedNumber(Builder builder) {
            return builder.fixedNumber;
        }

        /**
         * Returns the stored array itself. The constructor calls this twice, once for the null
         * test and once for the copy.
         */
        public static SelectableFilter[] getSelectableFilters(Builder builder) {
            return builder.selectableFilters;
        }

        public static ArrayList getCropOptions(Builder builder) {
            return builder.mCropOptions;
        }

        public static DisplayFilter[] getDisplayFilters(Builder builder) {
            return builder.displayFilters;
        }

        public static int getSpanCount(Builder builder) {
            return builder.spanCount;
        }

        public static boolean isAutoAspect(Builder builder) {
            return builder.isAutoAspect;
        }

        public static int getCropAspectX(Builder builder) {
            return builder.cropAspectX;
        }

        public static int getCropAspectY(Builder builder) {
            return builder.cropAspectY;
        }

        public static int getCropOutputX(Builder builder) {
            return builder.cropOutputX;
        }

        public static int getCropOutputY(Builder builder) {
            return builder.cropOutputY;
        }

        public static int getCropOutputFormat(Builder builder) {
            return builder.cropOutputFormat;
        }

        public static int getMinNumber(Builder builder) {
            return builder.minNumber;
        }

        public static boolean isPickImage(Builder builder) {
            return builder.pickImage;
        }

        public static boolean isLimitVideoCount(Builder builder) {
            return builder.isLimitVideoCount;
        }

        public static int getMaxVideoNumber(Builder builder) {
            return builder.maxVideoNumber;
        }

        public static int getTargetDuration(Builder builder) {
            return builder.targetDuration;
        }

        public static String getTips(Builder builder) {
            return builder.tips;
        }

        public static int[] getDefaultInputType(Builder builder) {
            return builder.defaultInputType;
        }

        public static boolean isNeedCamera(Builder builder) {
            return builder.isNeedCamera;
        }

        public static String getSelectTip(Builder builder) {
            return builder.selectTip;
        }

        public static boolean isFreeCrop(Builder builder) {
            return builder.freeCrop;
        }

        public static boolean isNeedClipVideoDuration(Builder builder) {
            return builder.needClipVideoDuration;
        }

        public static int getMinVideoDurationMs(Builder builder) {
            return builder.minVideoDurationMs;
        }

        public static int getMaxVideoDurationMs(Builder builder) {
            return builder.maxVideoDurationMs;
        }

        public static String getSegmentCacheDir(Builder builder){
            return builder.segmentCacheDir;
        }
    }
}
