/*
 * Adapts the IMediaPicker calls onto three back ends: SelectorLauncher for image, video and mixed
 * media pickers, VideoCropper for video cropping, and the music store service for music selection.
 * The start methods each launch a screen with a request code. The matching parse methods take the
 * onActivityResult arguments and turn them into UriResource objects, paths, MusicBean or
 * VideoCropResult values. The class keeps no fields, so calls share no state; the only order it
 * needs is launching first and parsing the returned Intent afterwards. Most short overloads fill
 * in defaults (start at 0 ms, camera shown, counts 1 to 9) and delegate to a fuller overload.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import c.k.b.util.ToastUtil;
import app.resource.selector.api.launch.SelectorLauncher;
import app.video.cropper.api.VideoCropper;

import app.axis.AxisServices;

import com.bi.musicstore.music.api.IMusicStoreService;
import com.bi.musicstore.music.api.MusicStoreInfoData;
import com.dralavo.commonutil.system.RuntimeContext;
import com.dralavo.mediaprocessing.IMediaPicker;
import com.yy.bi.videoeditor.util.ImageSelectorLoader;
import com.dralavo.mediaprocessing.R;
import com.dralavo.mediaprocessing.bean.MediaCropOption;
import com.dralavo.mediaprocessing.bean.MusicBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.dralavo.mediaprocessing.bean.VideoCropResult;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity.CropOption;
import com.yy.bimodule.resourceselector.resource.filter.DurationSelectableFilter;
import com.yy.bimodule.resourceselector.resource.filter.FileTypeSelectableFilter;
import com.yy.bimodule.resourceselector.resource.filter.MediaPickerSelectableFilter;
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless implementation in which every method works only from its arguments, so one instance
 * can serve any number of callers. Activity and Fragment variants are mostly kept as parallel
 * copies, so a change to one picker chain usually has to be made in its twin as well.
 */
public class MediaPickerImpl implements IMediaPicker {

    /**
     * Passes the start offset through setStartTime and setDuration. The overload without showCamera
     * uses the clip setters instead.
     */
    @Override
    public void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath,
                                           long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, boolean showCamera,
                                           int requestCode) {
        // Every option is set on the builder before start(), which is the final call of the chain.
        VideoCropper.with(activity)
                .ratioType(cropType)
                .setInputPath(videoPath)
                .setOutputPath(videoOutPath)
                .setStartTime(startTimeMs)
                .setDuration(durationMs)
                .setMinSize(minWidth, minHeight)
                .setMinDuration(durationMin)
                .setRequestCode(requestCode)
                .setShowCamera(showCamera)
                .start();
    }

    /**
     * The start is 0 ms and the camera is shown, which routes to the overload with showCamera and not
     * the one without it.
     */
    @Override
    public void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath,
                                           long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode) {
        startVideoCropperForResult(activity, videoPath, videoOutPath, 0L, durationMs, minWidth, minHeight, cropType, durationMin, true, requestCode);
    }

    /**
     * This overload differs from the one with showCamera only in lacking it. It writes
     * setClipStartTime and setClipDuration rather than setStartTime and setDuration, and it leaves
     * showCamera unset, so choosing an overload changes which cropper setters are used.
     */
    @Override
    public void startVideoCropperForResult(Activity activity, String videoPath, String videoOutPath,
                                           long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode) {
        VideoCropper.with(activity)
                .ratioType(cropType)
                .setInputPath(videoPath)
                .setOutputPath(videoOutPath)
                .setClipStartTime(startTimeMs)
                .setClipDuration(durationMs)
                .setMinSize(minWidth, minHeight)
                .setMinDuration(durationMin)
                .setRequestCode(requestCode)
                .start();
    }


    /**
     * Fragment twin of the Activity overload with showCamera: it uses the same
     * setStartTime/setDuration setters and the same showCamera handling, so keep the two chains in
     * step.
     */
    @Override
    public void startVideoCropperForResult(Fragment fragment, String videoPath, String videoOutPath,
                                           long startTimeMs, long durationMs, int minWidth, int minHeight, int cropType, int durationMin, boolean showCamera,
                                           int requestCode) {
        VideoCropper.with(fragment)
                .ratioType(cropType)
                .setInputPath(videoPath)
                .setOutputPath(videoOutPath)
                .setStartTime(startTimeMs)
                .setDuration(durationMs)
                .setMinSize(minWidth, minHeight)
                .setMinDuration(durationMin)
                .setRequestCode(requestCode)
                .setShowCamera(showCamera)
                .start();
    }

    /**
     * Defaults the start to 0 ms and showCamera to true, then delegates. For example, durationMs
     * 15000 becomes start 0 and duration 15000 on the cropper.
     */
    @Override
    public void startVideoCropperForResult(Fragment fragment, String videoPath, String videoOutPath,
                                           long durationMs, int minWidth, int minHeight, int cropType, int durationMin, int requestCode) {
        startVideoCropperForResult(fragment, videoPath, videoOutPath, 0L, durationMs, minWidth, minHeight, cropType, durationMin, true, requestCode);
    }

    /**
     * 生成crop的参数.
     */
    public final CropOption toCropOption(MediaCropOption cropOption) {
        // Copies the fields positionally into the selector's CropOption constructor, so the
        // argument order must match that constructor. A null cropOption throws
        // NullPointerException when its first field is read.
        return new CropOption(cropOption.aspectX, cropOption.aspectY, cropOption.outputX, cropOption.outputY,
                cropOption.maskFilePath, cropOption.maxLength, cropOption.aspectRatioType);
    }

    /**
     * Shared launcher behind the three startImagePickerForResult overloads. selectedItemList must
     * be non-null because the for-each loop dereferences it. The filter argument is masked with 4.
     * With filter 3, 3 & 4 is 0, so a gif/bmp FileTypeSelectableFilter is installed. With filter
     * 5, 5 & 4 is 4, so the filters array holds a single null entry instead.
     */
    public final void launchImagePicker(Fragment fragment, int filter, int requestCode, boolean needCamera,
                                                 boolean needPreview, int minSize, int maxSize,
                                                 ArrayList<String> selectedItemList,
                                                 ArrayList<MediaCropOption> cropOptions,
                                                 String startLoadPath) {
        // Wraps each preselected path in a LocalResource with only path set. For example,
        // ["/x/a.jpg"] becomes one resource whose other fields keep their defaults.
        ArrayList<LocalResource> selectedUri = new ArrayList<>();
        for (String item : selectedItemList) {
            LocalResource uri = new LocalResource();
            uri.path = item;
            selectedUri.add(uri);
        }

        // A null cropOptions stays null and is passed through as null, while an empty list becomes
        // an empty cropList. The selector therefore receives the same null-or-empty distinction
        // the caller gave.
        ArrayList<CropOption> cropList = null;
        if (cropOptions != null) {
            cropList = new ArrayList<>();
            for (MediaCropOption cropOption : cropOptions) {
                cropList.add(toCropOption(cropOption));
            }
        }

        // Unless bit 4 of the filter is set, gif and bmp files are filtered out.
        SelectorLauncher.with(fragment)
                .setSelectedResources(selectedUri)
                .setSelectType(1)
                .setLoader(ImageSelectorLoader.class)
                .setShowCamera(needCamera)
                .setShowPreview(needPreview)
                .setMaxCount(maxSize)
                .setMinCount(minSize)
                .setFilters(new SelectableFilter[]{(filter & 4) == 0 ? new FileTypeSelectableFilter(2, "gif", "bmp") : null})
                .setCropOptions(cropList)
                .setStartLoadPath(startLoadPath)
                .setRequestCode(requestCode)
                .start();
    }

    /**
     * Reads only the first selected resource; any further selections are ignored. requestCode is
     * not consulted, because only resultCode and data reach parseResult, so callers must route
     * results by request code themselves. A cancelled or empty result returns null without a
     * toast. A file that is missing or unreadable shows a toast and also returns null.
     */
    public final UriResource parseSingleImage(int requestCode, int resultCode, Intent data) {

        List<LocalResource> resultList = SelectorLauncher.parseResult(resultCode, data);
        if (resultList != null && resultList.size() > 0) {
            File imageFile = new File(resultList.get(0).path);
            if (imageFile.exists() && imageFile.canRead()) {
                // Type normalisation: a resource type of 1 stays 1, and every other value, for
                // example 0 or 3, becomes 2.
                int type = 1;
                if (resultList.get(0).type != 1) {
                    type = 2;
                }
                return new UriResource(Uri.fromFile(imageFile), 10000L, type);
            } else {
                // The message appends the LocalResource itself, so it shows that object's string
                // form rather than just the path.
                ToastUtil.showToastMessage(RuntimeContext.getContext().getString(R.string.str_app_image_no_find) + resultList.get(0));
            }
        }
        return null;
    }

    /**
     * List form of the parsers: each resource is checked separately, and missing or unreadable
     * files are dropped silently with no toast. The result is never null; cancellation or no data
     * yields an empty list.
     */
    public final List<UriResource> parseResultList(int requestCode, int resultCode, Intent data) {
        List<LocalResource> resources = SelectorLauncher.parseResult(resultCode, data);
        List<UriResource> resultList = new ArrayList<>();
        if (resources != null) {
            for (LocalResource resource : resources) {
                File imageFile = new File(resource.path);
                if (imageFile.exists() && imageFile.canRead()) {
                    int type = 1;
                    if (resource.type != 1) {
                        type = 2;
                    }
                    resultList.add(
                            new UriResource(Uri.fromFile(imageFile), 10000L, type));
                }
            }
        }
        return resultList;
    }

    /**
     * Same conversion as parseVideoResults; neither applies any image- or video-specific
     * filtering.
     */
    @Override
    public List<UriResource> parseImageResults(int requestCode, int resultCode, Intent data) {
        return parseResultList(requestCode, resultCode, data);
    }

    @Override
    public UriResource parseThirdImageResult(int requestCode, int resultCode, Intent data) {
        return parseFirstResource(requestCode, resultCode, data);
    }

    public final UriResource parseFirstResource(int requestCode, int resultCode, Intent data) {
        List<LocalResource> resultList = SelectorLauncher.parseResult(resultCode, data);
        if (resultList != null && resultList.size() > 0) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one reaches the toast
            // branch.
            if (!TextUtils.isEmpty(resultList.get(0).path)) {
                // 可能是三方的图片
                return new UriResource(Uri.parse(resultList.get(0).path), 10000L);
            } else {
                ToastUtil.showToastMessage(
                        RuntimeContext.getContext().getString(R.string.str_app_image_no_find) + resultList.get(0));
            }
        }
        return null;
    }

    @Override
    public void startImagePickerForResult(Fragment fragment, int filter, int requestCode, boolean needCamera) {
        // Defaults: no preview, a count range of 1 to 9, nothing preselected, no crop options and
        // no start path.
        launchImagePicker(fragment, filter, requestCode, needCamera, false, 1, 9,
                new ArrayList<String>(), null, null);
    }

    @Override
    public void startImagePickerForResult(Fragment fragment, int filter, int requestCode, boolean needCamera,
                                                 boolean needPreview, int minSize, int maxSize,
                                                 ArrayList<String> selectedItemList,
                                                 ArrayList<MediaCropOption> cropOptions) {
        launchImagePicker(fragment, filter, requestCode, needCamera, needPreview, minSize, maxSize,
                selectedItemList, cropOptions, null);
    }

    @Override
    public void startImagePickerForResult(Fragment fragment, int filter, @Nullable File startLoadFile, int requestCode) {
        // The start folder is the file's absolute path, or null when no file is given, in which
        // case the selector's own default location is used.
        launchImagePicker(fragment, filter, requestCode, false, false, 1, 9,
                new ArrayList<String>(), null, startLoadFile == null ? null : startLoadFile.getAbsolutePath());
    }

    @Override
    public void startMediaPickerForResult(Fragment fragment, int requestCode, @NonNull String[] filters,
                                                 @NonNull int[] filterMediaType, boolean needCamera, int filterMinusStartTime,
                                                 int minSize, int maxSize, boolean needCrop, int outputWidth, int outputHeight) {
        int[] type = new int[filterMediaType.length];
        for (int i = 0; i < type.length; i++) {
            // Normalises each entry to 1 or 2. For example, {1, 3, 0} becomes {1, 2, 2}, and an
            // empty input gives an empty array.
            type[i] = (filterMediaType[i] == 1 ? 1:2);
        }
        // The folder list is hidden, preview is forced on and the editor is off; the output size
        // is passed straight to the selector.
        SelectorLauncher.with(fragment)
                .setSelectType(3)
                .setShowFolders(false)
                .setLoader(ImageSelectorLoader.class)
                .setRequestCode(requestCode)
                .setShowCamera(needCamera)
                .setFilterMinusStartTime(filterMinusStartTime)
                .setMaxCount(maxSize)
                .setMinCount(minSize)
                .setMediaTypes(type)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, filters)})
                .setShowPreview(true)
                .setShowEditor(false)
                .setOutputSize(outputWidth, outputHeight)
                .start();
    }


    /**
     * Repeats the preselection and crop conversion of launchImagePicker, but with select type 3
     * and a MediaPickerSelectableFilter built from filter, filters and duration in place of the
     * gif/bmp filter. The action value is forwarded unchanged. selectedItemList must be non-null.
     */
    @Override
    public void startMediaPickerForResult(Fragment fragment, int filter, int action, String[] filters,
                                                 int duration, int requestCode, boolean needCamera,
                                                 boolean needPreview, int minSize, int maxSize,
                                                 ArrayList<String> selectedItemList,
                                                 ArrayList<MediaCropOption> cropOptions) {
        ArrayList<LocalResource> selectedUri = new ArrayList<>();
        for (String item : selectedItemList) {
            LocalResource uri = new LocalResource();
            uri.path = item;
            selectedUri.add(uri);
        }

        ArrayList<CropOption> cropList = null;
        if (cropOptions != null) {
            cropList = new ArrayList<>();
            for (MediaCropOption cropOption : cropOptions) {
                cropList.add(toCropOption(cropOption));
            }
        }

        SelectorLauncher.with(fragment)
                .setSelectedResources(selectedUri)
                .setSelectType(3)
                .setLoader(ImageSelectorLoader.class)
                .setShowCamera(needCamera)
                .setAction(action)
                .setShowPreview(needPreview)
                .setMaxCount(maxSize)
                .setMinCount(minSize)
                .setFilters(new SelectableFilter[]{new MediaPickerSelectableFilter(filter, filters, duration)})
                .setRequestCode(requestCode)
                .setCropOptions(cropList)
                .setShowEditor(false)
                .start();

    }

    /**
     * Fixes the action to 0, disables preview, preselects nothing and passes no crop options,
     * keeping the caller's count range.
     */
    @Override
    public void startMediaPickerForResult(Fragment fragment, int filter,
                                                 String[] fileTypeFilter, int duration,
                                                 int requestCode, boolean needCamera,
                                                 int minSize, int maxSize) {
        // Passes action 0, no preview, the given count range, nothing preselected and no crop options.
        startMediaPickerForResult(fragment, filter, 0, fileTypeFilter, duration, requestCode, needCamera, false, minSize, maxSize,
                new ArrayList<String>(), null);
    }

    /**
     * Activity variant of the single media picker. It hides both the camera and the folder list,
     * loads from folderPath, and restricts files with the extension filter.
     */
    @Override
    public void startSingleMediaPickerForResult(Activity activity, int requestCode, String[] filters, boolean showCamera, int outputWidth, int outputHeight, String folderPath) {
        SelectorLauncher.with(activity)
                .setSelectType(3)
                .setShowFolders(false)
                .setLoader(ImageSelectorLoader.class)
                .setRequestCode(requestCode)
                .setFolderPath(folderPath)
                .setShowCamera(false)
                .setOutputSize(outputWidth, outputHeight)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, filters)})
                .start();
    }

    /**
     * Fragment twin of the Activity single media picker, with an identical builder chain.
     */
    @Override
    public void startSingleMediaPickerForResult(Fragment fragment, int requestCode,
                                                String[] filters, boolean showCamera,
                                                int outputWidth, int outputHeight, String folderPath) {
        SelectorLauncher.with(fragment)
                .setSelectType(3)
                .setShowFolders(false)
                .setLoader(ImageSelectorLoader.class)
                .setRequestCode(requestCode)
                .setFolderPath(folderPath)
                .setShowCamera(false)
                .setOutputSize(outputWidth, outputHeight)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, filters)})
                .start();
    }

    /**
     * Activity counterpart of the Fragment mixed-media picker above, but it calls no setOutputSize
     * and has no crop parameters.
     */
    @Override
    public void startMediaPickerForResult(Activity activity, int requestCode, String[] filters,
                                                 int[] filterMediaType, boolean needCamera, int filterMinusStartTime,
                                                 int minSize, int maxSize) {
        int[] type = new int[filterMediaType.length];
        for (int i = 0; i < type.length; i++) {
            type[i] = (filterMediaType[i] == 1 ? 1:2);
        }
        SelectorLauncher.with(activity)
                .setSelectType(3)
                .setShowFolders(false)
                .setLoader(ImageSelectorLoader.class)
                .setRequestCode(requestCode)
                .setShowCamera(needCamera)
                .setFilterMinusStartTime(filterMinusStartTime)
                .setMaxCount(maxSize)
                .setMinCount(minSize)
                .setMediaTypes(type)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, filters)})
                .setShowPreview(true)
                .setShowEditor(false)
                .start();
    }

    /**
     * Activity twin of the Fragment overload with action and crop options. It uses the same
     * conversions and filter construction, so changes belong in both.
     */
    @Override
    public void startMediaPickerForResult(Activity activity, int filter, int action, String[] filters,
                                                 int duration, int requestCode, boolean needCamera,
                                                 boolean needPreview, int minSize, int maxSize,
                                                 ArrayList<String> selectedItemList,
                                                 ArrayList<MediaCropOption> cropOptions) {
        ArrayList<LocalResource> selectedUri = new ArrayList<>();
        for (String item : selectedItemList) {
            LocalResource uri = new LocalResource();
            uri.path = item;
            selectedUri.add(uri);
        }

        ArrayList<CropOption> cropList = null;
        if (cropOptions != null) {
            cropList = new ArrayList<>();
            for (MediaCropOption cropOption : cropOptions) {
                cropList.add(toCropOption(cropOption));
            }
        }

        SelectorLauncher.with(activity)
                .setSelectedResources(selectedUri)
                .setSelectType(3)
                .setLoader(ImageSelectorLoader.class)
                .setShowCamera(needCamera)
                .setAction(action)
                .setShowPreview(needPreview)
                .setMaxCount(maxSize)
                .setMinCount(minSize)
                .setFilters(new SelectableFilter[]{new MediaPickerSelectableFilter(filter, filters, duration)})
                .setRequestCode(requestCode)
                .setCropOptions(cropList)
                .setShowEditor(false)
                .start();
    }

    @Override
    public void startMediaPickerForResult(Activity activity, int filter,
                                                 String[] fileTypeFilter, int duration,
                                                 int requestCode, boolean needCamera) {
        // Delegates to the overload with a count range, passing 1 to 9.
        startMediaPickerForResult(activity, filter, fileTypeFilter, duration, requestCode, needCamera, 1, 9);
    }

    @Override
    public void startMediaPickerForResult(Activity activity, int filter,
                                                 String[] fileTypeFilter, int duration,
                                                 int requestCode, boolean needCamera,
                                                 int minSize, int maxSize) {
        // Passes action 0, no preview, the given count range, nothing preselected and no crop options.
        startMediaPickerForResult(activity, filter, 0, fileTypeFilter, duration, requestCode, needCamera, false, minSize, maxSize,
                new ArrayList<String>(), null);
    }

    @Override
    public UriResource parseVideoResult(int requestCode, int resultCode, Intent data) {
        List<LocalResource> resultList = SelectorLauncher.parseResult(resultCode, data);
        if (resultList != null && resultList.size() > 0) {
            File imageFile = new File(resultList.get(0).path);
            if (imageFile.exists() && imageFile.canRead()) {
                int type = 1;
                if (resultList.get(0).type != 1) {
                    type = 2;
                }
                return new UriResource(Uri.parse(imageFile.getAbsolutePath()), 10000L, type);
            } else {
                // Uses the video-specific string resource; otherwise this matches the image toast
                // and appends the resource's string form.
                ToastUtil.showToastMessage(
                        RuntimeContext.getContext().getString(R.string.str_app_video_no_find) + resultList.get(0));
            }
        }
        return null;
    }

    /**
     * Delegates to the shared list parser, so the result can contain any readable resource, not
     * only videos, and unreadable entries are dropped.
     */
    @Override
    public List<UriResource> parseVideoResults(int requestCode, int resultCode, Intent data) {
        return parseResultList(requestCode, resultCode, data);
    }

    @Override
    public int parseMusicCropResult(int requestCode, int resultCode, Intent data) {
        return 0;
    }

    @Override
    public UriResource parseImageResult(int requestCode, int resultCode, Intent data) {
        return parseSingleImage(requestCode, resultCode, data);
    }

    /**
     * Returns null unless resultCode is RESULT_OK, data is non-null and the music_info parcelable
     * is present. The music object read from the Intent is modified in place before its fields are
     * copied out.
     */
    @Override
    public MusicBean parseMusicResult(int requestCode, int resultCode, Intent data) {
        MusicBean info = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            MusicStoreInfoData music = data.getParcelableExtra("music_info");
            if (music == null) {
                return null;
            }

            // The clip start is overridden only when the extra exists; otherwise the value carried
            // in the parcelable is kept.
            if (data.hasExtra("music_start_time")) {
                music.mStartClipTime = data.getIntExtra("music_start_time", 0);
            }
            // Builds the display name from singer and name. Both present gives "Singer - Song"; a
            // null singer gives " - Song" with a leading separator; a null name gives just
            // "Singer"; both null gives "".
            String musicName = "";
            if (music.singer != null) {
                musicName += music.singer;
            }
            if (music.name != null) {
                musicName += " - " + music.name;
            }
            info = new MusicBean(
                    music.id,
                    musicName,
                    music.musicPath,
                    music.imgUrl,
                    music.lyricUrl,
                    music.musiClipPath,
                    music.mStartClipTime,
                    music.isLocalMusic);
        }
        return info;
    }

    /**
     * Returns the absolute path of the first selected file, or null when the result is cancelled
     * or empty, or when the file is missing or unreadable; the last case also shows a toast with a
     * fixed message plus the resource.
     */
    @Override
    public String parseMediaResult(int requestCode, int resultCode, Intent data) {
        List<LocalResource> resultList = SelectorLauncher.parseResult(resultCode, data);
        if (resultList != null && resultList.size() > 0) {
            File file = new File(resultList.get(0).path);
            if (file.exists() && file.canRead()) {
                return file.getAbsolutePath();
            } else {
                ToastUtil.showToastMessage("文件不存在或无法访问:" + resultList.get(0));
            }
        }
        return null;
    }

    @Override
    public VideoCropResult parseVideoCropResult(int requestCode, int resultCode, Intent data) {
        // requestCode is forwarded to VideoCropper.parseResult here, unlike the selector parsers.
        // Only durationMs, width, height and outputPath are copied into a new VideoCropResult, so
        // any other fields of the parsed result are not returned.
        VideoCropResult cropResult = VideoCropper.parseResult(requestCode, resultCode, data);
        if (cropResult != null) {
            VideoCropResult resultInfo = new VideoCropResult();
            resultInfo.durationMs = cropResult.durationMs;
            resultInfo.width = cropResult.width;
            resultInfo.height = cropResult.height;
            resultInfo.outputPath = cropResult.outputPath;
            return resultInfo;
        }
        return null;
    }

    /**
     * Fragment counterpart of the Activity six-argument overload; it supplies a count range of 1
     * to 9 and goes through the eight-argument Fragment overload.
     */
    @Override
    public void startMediaPickerForResult(Fragment fragment, int filter, String[] fileTypeFilter,
                                          int duration, int requestCode, boolean needCamera) {
        // default value
        startMediaPickerForResult(fragment, filter, fileTypeFilter, duration, requestCode, needCamera, 1, 9);
    }

    /**
     * Video-only picker with the camera hidden and the folder list left at the selector's default.
     * It applies two filters together: extensions from fileTypeFilter and a duration limit of
     * videoMaxDuration.
     */
    @Override
    public void startVideoPickerForResult(Fragment fragment, int videoMaxDuration, String[] fileTypeFilter, int requestCode) {
        SelectorLauncher.with(fragment)
                .setSelectType(2)
                .setLoader(ImageSelectorLoader.class)
                .setShowCamera(false)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, fileTypeFilter), new DurationSelectableFilter(2, videoMaxDuration)})
                .setRequestCode(requestCode)
                .start();
    }

    /**
     * Same filters as startVideoPickerForResult, but it hides the folder list and loads from the
     * given path.
     */
    @Override
    public void startVideoPickerWithoutCameraForResult(Fragment fragment, int videoMaxDuration, String[] fileTypeFilter,
                                                       String path, int requestCode) {
        SelectorLauncher.with(fragment)
                .setShowFolders(false)
                .setSelectType(2)
                .setLoader(ImageSelectorLoader.class)
                .setFolderPath(path)
                .setShowCamera(false)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, fileTypeFilter), new DurationSelectableFilter(2, videoMaxDuration)})
                .setRequestCode(requestCode)
                .start();
    }

    /**
     * Activity twin of the Fragment no-camera video picker, with an identical builder chain.
     */
    @Override
    public void startVideoPickerWithoutCameraForResult(Activity activity, int videoMaxDuration, String[] fileTypeFilter, String path,
                                                       int requestCode) {
        SelectorLauncher.with(activity)
                .setShowFolders(false)
                .setSelectType(2)
                .setLoader(ImageSelectorLoader.class)
                .setFolderPath(path)
                .setShowCamera(false)
                .setFilters(new SelectableFilter[]{new FileTypeSelectableFilter(1, fileTypeFilter), new DurationSelectableFilter(2, videoMaxDuration)})
                .setRequestCode(requestCode)
                .start();
    }

    /**
     * Passes requestCode / 1000 using integer division, so 3001 becomes 3 and 999 becomes 0. The
     * source tag is fixed to "music_from_template".
     */
    @Override
    public void startMusicPickerForResult(Fragment fragment, int requestCode, String[] fileTypeFilter, int layoutId) {
        AxisServices.Companion.getService(IMusicStoreService.class).launchMusicStoreActivityByFragment(fragment, layoutId, requestCode / 1000, "music_from_template");
    }

    /**
     * Same launch as the four-argument overload, but the source tag comes from the caller's from
     * argument.
     */
    @Override
    public void startMusicPickerForResult(Fragment fragment, int requestCode, String[] fileTypeFilter, int layoutId,
                                          String from) {
        AxisServices.Companion.getService(IMusicStoreService.class).launchMusicStoreActivityByFragment(fragment, layoutId, requestCode / 1000, from);

    }

    @Override
    public void startMusicCropperForResult(Fragment fragment, String path, String identity, int duration, String networkUrl, String musicName, int requestCode) {

    }

    @Override
    public void setExtras(Bundle extras) {

    }
}
