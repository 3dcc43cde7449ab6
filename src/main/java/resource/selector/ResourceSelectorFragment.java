/*
 * Shows the device's photos and videos in a grid grouped by folder, lets the user pick one or
 * several, and hands the picks back to the host activity as the "select_result" extra. newInstance
 * stores a ResourceConfig in the arguments, onViewCreated reads it and builds the views and
 * adapters, and onActivityCreated creates the presenter, which later delivers folders through
 * showData. Grid taps go through selectResource, which checks the pick and then either fills the
 * multi-select slots or replaces the single pick and crops, clips or confirms it.
 * selectedResources and slots hold the current picks, with pendingSlot marking the next slot to
 * fill. outputFile and pendingResource carry a crop or clip over to onActivityResult.
 */
package resource.selector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.axis.AxisServices;
import c.k.b.util.FileUtil2;
import app.image.ImageSizeUtils;
import app.prompt.PermissionHelper;
import app.prompt.ToastUtil;

import c.k.b.util.DisplayUtil;
import app.media.process.tool.MediaInfo2;
import app.media.process.tool.MediaInfoHelper;
import resource.selector.adapter.FolderListAdapter;
import resource.selector.adapter.OnItemClickListener;
import resource.selector.adapter.ResourceGridAdapter;
import resource.selector.decoration.GridSpacingDecoration;
import resource.selector.loader.ImageLoaderFactory;
import resource.selector.mvp.ResourcePresenter;
import resource.selector.util.ResourceFileUtils;
import resource.selector.util.ResourceStats;
import app.video.cropper.api.VideoCropper;

import com.ai.nuwa.common.api.bean.InputBean;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bi.baseapi.media.EffectRecordData;
import com.bi.baseapi.media.IVECropService;
import com.bi.baseui.imageview.XuanCornerImageView;
import com.bi.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.VideoCropResult;
import com.yy.bimodule.resourceselector.R;
import com.yy.bimodule.resourceselector.resource.AllCutoutActivity;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity.CropOption;
import com.yy.bimodule.resourceselector.resource.ImageLoader;
import com.yy.bimodule.resourceselector.resource.ResourceConfig;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity;
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;
import com.yy.bimodule.resourceselector.resource.loader.LocalResourceFolder;
import com.yy.bimodule.resourceselector.resource.mvp.IResourceSelectorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tv.athena.klog.api.KLog;

public class ResourceSelectorFragment extends Fragment implements IResourceSelectorView {
    private static final String TAG = "ResourceSelector";
    private static final String ARG_RESOURCE_CONFIG = "config";
    private static final String ARG_REQUEST_CODE = "request_code";

    /**
     * Request codes passed to the crop, clip, camera and cut-out screens, so onActivityResult can
     * tell which screen has returned.
     */
    private static final int REQUEST_CODE_CROP = 88;
    private static final int REQUEST_CODE_VIDEO_CROP = 89;
    private static final int REQUEST_CODE_EFFECT_RECORD = 100;
    private static final int REQUEST_CODE_ALL_CUTOUT = 101;

    /**
     * Number of leading camera cells in the grid when the config asks for a camera entry; used as
     * an offset when looking for cut-out images.
     */
    public static final int FRONT_CAMERA = 1;

    ///////////////////////////// NOTES /////////////////////////////////
    // 1. Title View, .e.g, [ Camera Roll  ^ ], it also serves as the button to open folder panel.
    // 2. Folder List Panel
    // 3. Resource Grid View
    ///////////////////////////////////////////////////////////////////

    // region - widgets
    public TextView titleView;

    public TextView tipsView;
    /**
     * Shows the current folder's name inside the tappable title area; updateFolderContent and the
     * folder click handler set it.
     */
    public TextView currentFolderView; // title
    /**
     * 标题右边的小三角, e.g ' ^ '
     */
    public ImageView triangleView;
    /**
     * Backdrop behind the folder list; it fades in and out while the list slides.
     */
    public View folderBackgroundView;
    /**
     * Container for the folder list; its visibility is the only state isFolderPanelShown checks.
     */
    public FrameLayout folderPanel; // folder panel

    public View loadingView; // loading View

    public RecyclerView folderRecyclerView; // folder RecyclerView

    public RecyclerView resourceRecyclerView;
    /**
     * 屏蔽图层
     */
    public View albumMask;

    public RecyclerView chooseRecyclerView;
    public TextView chooseTipsView;
    public TextView confirmView;
    public TextView selectTipView;
    public View bottomLayout;
    public View onlineButton;
    /**
     * Tapping this layout toggles the folder panel (see bindListeners).
     */
    public LinearLayout selectFolderLayout;
    // endregion

    // region - members
    public ResourcePresenter presenter;

    public ResourceConfig config;
    public int requestCode = 0;

    public ResourceGridAdapter resourceAdapter;

    public FolderListAdapter folderAdapter;

    /**
     * Set only in multi-select mode by initChooseList; stays null for single select, and several
     * methods branch on that.
     */
    public ChooseListAdapter chooseListAdapter;

    /**
     * Copied from the config in initViews; every filter must accept a resource before
     * selectResource takes it.
     */
    public List<SelectableFilter> selectableFilters; // 资料过滤器

    /**
     * Slot that the next pick goes into; selectNextEmptySlot moves it to the first slot with no
     * resource and marks that slot as selected.
     */
    public ChooseSlot pendingSlot;

    /**
     * The exact object held by a slot and by selectedResources, so when a crop returns, rewriting
     * its path updates both at once.
     */
    public LocalResource pendingResource; // 缓存待剪切的本地资源

    /**
     * Target file of the most recent crop or clip; it is created before the crop or clip screen
     * starts and read back in onActivityResult.
     */
    public File outputFile; //剪辑后输出文件

    // region - select result
    public ArrayList<LocalResource> selectedResources = new ArrayList<>();

    /**
     * One slot per allowed pick (getMaxNumber of them), built only in multi-select mode; its order
     * is the order the picks are numbered and returned in.
     */
    public ArrayList<ChooseSlot> slots = new ArrayList<>();

    // endregion

    // endregion

    public static ResourceSelectorFragment newInstance(
            ResourceConfig config, int requestCode) {
        // The config goes in as a Serializable argument, so onViewCreated can read it back after
        // the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_RESOURCE_CONFIG, config);
        bundle.putInt(ARG_REQUEST_CODE, requestCode);

        ResourceSelectorFragment fragment = new ResourceSelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.brs_fragment_selector, container, false);
    }

    /**
     * Reads the config before anything else; if it is missing, a toast is shown and the views are
     * left unbuilt, and onActivityCreated then skips creating the presenter.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        config = (bundle == null) ? null : (ResourceConfig) bundle.getSerializable(ARG_RESOURCE_CONFIG);
        if (config == null) {
            ToastUtil.showTextWithDuration("ResourceConfig " + getString(R.string.rs_select_param_error), Toast.LENGTH_SHORT);
            return;
        }
        // initViews must run before bindListeners, because the listeners are set on adapters and
        // views that initViews creates.
        requestCode = bundle.getInt(ARG_REQUEST_CODE);
        initViews(view);
        bindListeners(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (config == null) return;

        // Runs after onViewCreated, so config is set by now; the load types come from the config's
        // type bits and the display filters pass straight through.
        presenter = new ResourcePresenter(getContext(), getLoaderManager(),
                ResourceFileUtils.getLoadTypes(config.getType()),
                config.getDisplayFilters());
        presenter.attachView(this);

        // Below Android M the permission is granted at install, so loading starts at once;
        // otherwise loading waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
            requestStoragePermission();
        } else {
            loadResources();
        }
    }

    /**
     * Looks up every widget, builds the grid and folder adapters, and, in multi-select mode,
     * builds the slots and the strip of chosen items along with its hint text.
     */
    public final void initViews(View view) {
        titleView = view.findViewById(R.id.title_tv);
        tipsView = view.findViewById(R.id.tips_tv);
        currentFolderView = view.findViewById(R.id.curr_folder_tv);
        triangleView = view.findViewById(R.id.triangle);
        folderBackgroundView = view.findViewById(R.id.folder_bg_view);
        folderPanel = view.findViewById(R.id.folder_layout);
        loadingView = view.findViewById(R.id.loading_pb);
        folderRecyclerView = view.findViewById(R.id.folder_recycler_view);
        onlineButton = view.findViewById(R.id.btn_Online);
        selectFolderLayout = view.findViewById(R.id.select_folder_layout);
        //设置提示
        if (!TextUtils.isEmpty(config.getTips())) {
            tipsView.setText(config.getTips());
            tipsView.setVisibility(View.VISIBLE);
        }

        bottomLayout = view.findViewById(R.id.bottom_layout_multi_image_layout);
        chooseTipsView = view.findViewById(R.id.choose_tips);
        chooseRecyclerView = view.findViewById(R.id.choose_gridview);
        confirmView = view.findViewById(R.id.confirm_tv);
        resourceRecyclerView = view.findViewById(R.id.res_recycler_iew);
        albumMask = view.findViewById(R.id.album_mask);
        selectTipView = view.findViewById(R.id.rs_select_tip);

        if (config.getSelectTip() != null) {
            selectTipView.setVisibility(View.VISIBLE);
            selectTipView.setText(config.getSelectTip());
        }

        // In fixed-number mode the strip of chosen slots is made visible at once.
        if (config.getFixedNumber()) {
            chooseRecyclerView.setVisibility(View.VISIBLE);
        }

        // init image loader
        ImageLoader defImageLoader = ImageLoaderFactory.create(config.getImageLoader());
        // A null loader means the configured class couldn't be created; failing here stops the
        // adapters from being built without a loader.
        if (defImageLoader == null) {
            throw new RuntimeException("Unable to instantiate ImageLoader " + config.getImageLoader() +
                    ": make sure class name exists, is public, and has an empty constructor that is public");
        }

        // init resource adapter
        resourceAdapter = new ResourceGridAdapter(
                view.getContext(),
                defImageLoader,
                config.getSelectedList(),
                config.getSelectableFilters(),
                config.isMultiSelect(),
                config.getIsNeedCamera(),
                config.getSegmentCacheDir(),
                config.getSpanCount()
        );

        // 初始化已选数据
        if (config.getSelectedList() != null) {
            // Picks passed in through the config come first, and initSlots relies on them being
            // here to place them into the first slots.
            selectedResources.addAll(config.getSelectedList());
        }
        // Called only after confirmView and albumMask have been looked up, because it writes to
        // both.
        updateConfirmButton();

        resourceAdapter.attachRecyclerView(resourceRecyclerView);
        // Stays 0 in single-select mode; in multi-select mode it becomes the bottom bar's height
        // and goes into the spacing decoration as its last argument.
        int bottomLayoutHeight = 0;
        resourceRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(),
                config.getSpanCount()));
        if (config.isMultiSelect()) {
            bottomLayoutHeight = (int) getContext().getResources().getDimension(R.dimen.bottom_layout_multi_image_layout_height);
        }

        // 2 dp of spacing between cells, with the grid's outer horizontal and vertical edges left
        // without spacing.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(
                DisplayUtil.dpToPx(2.0F),
                0,
                0,
                bottomLayoutHeight
        );
        gridSpacingDecoration.setIncludeHorizontalEdge(false);
        gridSpacingDecoration.setIncludeVerticalEdge(false);

        resourceRecyclerView.addItemDecoration(gridSpacingDecoration);//间距
        resourceRecyclerView.setAdapter(resourceAdapter);
        bottomLayout.setClickable(true);

        // Multi-select hides the online button, shows the bottom bar and builds the slots before
        // their adapter is attached.
        if (config.isMultiSelect()) {
            onlineButton.setVisibility(View.GONE);
            initSlots();
            bottomLayout.setVisibility(View.VISIBLE);

            // For a fixed count the hint shows just the maximum, e.g. "9"; otherwise it shows a
            // range, e.g. a min of 1 and a max of 9 give "1-9".
            String maxNum = "";
            if (config.getFixedNumber()) {
                maxNum = config.getMaxNumber() + "";
            } else {
                maxNum = config.getMinNumber() + "-" + config.getMaxNumber();
            }

            ArrayList<CropOption> cropOptions = config.getCropOptions();
            boolean hasCrop = cropOptions != null && cropOptions.size() > 0;
            String tips = "";
            // Type bit 1 picks the photo hint and bit 2 the video hint; a type of 3 has both bits
            // and takes the mixed-resource hint. Each hint has a version that mentions cropping
            // when crop options are set.
            if ((config.getType() & 1) > 0 && (config.getType() & 2) > 0) {
                if (hasCrop) {
                    tips = String.format(Locale.US, getString(R.string.select_multi_resource_and_crop_tips), maxNum);

                } else {
                    tips = String.format(Locale.US, getString(R.string.select_multi_resource_tips), maxNum);
                }
            } else if ((config.getType() & 1) > 0) {

                if (hasCrop) {
                    // The photo hints take two arguments, a fixed lower bound of "1" and maxNum.
                    tips = String.format(Locale.US, getString(R.string.select_multi_photo_and_crop_tips), "1", maxNum);

                } else {
                    tips = String.format(Locale.US, getString(R.string.select_multi_photo_range_tips), "1", maxNum);
                }

            } else if ((config.getType() & 2) > 0) {
                if (hasCrop) {
                    tips = String.format(Locale.US, getString(R.string.select_multi_video_and_crop_tips), maxNum);

                } else {
                    tips = String.format(Locale.US, getString(R.string.select_multi_video_tips), maxNum);
                }
            }

            chooseTipsView.setText(tips);
            initChooseList();
        }

        // 请求码为7时隐藏在线素材
        if (requestCode == 7) {
            onlineButton.setVisibility(View.GONE);
        }

        // init selectable filters
        selectableFilters = config.getSelectableFilters();

        // init folder adapter
        folderAdapter = new FolderListAdapter(
                view.getContext(),
                defImageLoader
        );
        folderRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(),
                RecyclerView.VERTICAL,
                false));

        // Vertical dividers for the folder list; the drawable is sized to the screen width and 1
        // pixel high.
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(view.getContext(),
                RecyclerView.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(view.getContext(),
                R.drawable.mp_folder_item_divider);
        if (divider != null) {
            divider.setBounds(0, 0, getResources().getDisplayMetrics().widthPixels, 1);
            dividerDecoration.setDrawable(divider);
        }
        folderRecyclerView.addItemDecoration(dividerDecoration);
        folderRecyclerView.setAdapter(folderAdapter);
    }

    /**
     * Builds getMaxNumber empty slots, fills the first ones in order from the preselected
     * resources, and gives the leading slots their default input types. Example: max 3, one
     * preselected item and default types {1, 2} give slot 0 filled as type 1, slot 1 empty as type
     * 2 and slot 2 empty, so slot 1 becomes the pending slot.
     */
    public final void initSlots() {
        for (int i = 0; i < config.getMaxNumber(); i++) {
            slots.add(new ChooseSlot());
        }

        for (int i = 0; i < selectedResources.size(); i++) {
            slots.get(i).resource = selectedResources.get(i);
        }

        if (config.getDefaultInputType() != null) {
            // Only as many slots as both the default-type array and the slot list have get a type;
            // a longer array is cut off.
            int slotsLens = Math.min(config.getDefaultInputType().length, slots.size());
            for (int i = 0; i < slotsLens; i++) {
                slots.get(i).type = config.getDefaultInputType()[i];
            }
        }

        selectNextEmptySlot();
    }

    /**
     * A horizontal strip whose items are the slots themselves, so notifyDataSetChanged redraws
     * them after any slot change.
     */
    public final void initChooseList() {
        chooseListAdapter = new ChooseListAdapter();
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        chooseRecyclerView.setAdapter(chooseListAdapter);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; the result is handled whenever exactly the read-storage
        // permission was asked for. If it was denied, a dialog leads to the app settings.
        if (permissions.length == 1 &&
                permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (hasStoragePermission()) {
                // Permission PERMISSION_GRANTED!
                loadResources();
            } else {
                // Permission PERMISSION_DENIED.
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Query whether the storage-read permission has been granted.
     */
    public final boolean hasStoragePermission() {
        // Returns false when the fragment has no activity, so callers treat a detached fragment as
        // having no permission.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) return false;
        return PermissionChecker.checkSelfPermission(fragmentActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Show permission denied dialog.
     */
    public final void showPermissionDeniedDialog() {
        // Has a single positive button, which opens this app's system settings page through
        // openAppSettings.
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) return;
        new AlertDialog.Builder(fragmentActivity)
                .setMessage(R.string.rs_no_permission_to_access_external_storage)
                .setPositiveButton(R.string.rs_go_and_set, (dialog, which) -> openAppSettings())
                .show();
    }

    /**
     * 获取本地数据
     */
    public final void loadResources() {
        //打开本地相册
        presenter.load();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Detaches and releases the presenter and clears it; presenter stays null when the config was
     * missing, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean isDestroy() {
        return isDetached();
    }

    /**
     * Keeps the folder the user already chose, or uses the first folder on the first load. For the
     * all-media folder with a cut-out cache directory set, recent cache images are put at the
     * front unless the list already starts with them.
     */
    @Override
    public void showData(List<LocalResourceFolder> folders) {
        LocalResourceFolder needMarkCutFolder = folderAdapter.getSelectedFolder();
        if (needMarkCutFolder == null && folders != null && folders.size() > 0) {
            needMarkCutFolder = folders.get(0);
        }
        if (needMarkCutFolder != null && "com.media.all".equals(needMarkCutFolder.getPath()) && config.getSegmentCacheDir() != null) {// 全部媒体  //确保获取第一张图，是cache的第一张图，而不是，拍照的第一张图

            // The cache check looks at index 1 when a camera cell is configured and at index 0
            // otherwise.
            int firstFrontViewCount = config.getIsNeedCamera() ? FRONT_CAMERA : 0;
            //全部媒体,获取的图片数量和第一张图


            boolean marked = firstFrontViewCount < (needMarkCutFolder.resourceList == null ? 0 : needMarkCutFolder.resourceList.size()) &&
                    needMarkCutFolder.resourceList.get(firstFrontViewCount).path != null && needMarkCutFolder.resourceList.get(firstFrontViewCount).path.startsWith(config.getSegmentCacheDir());

            if (!marked) {
                loadLatestImages(needMarkCutFolder.resourceList, config.getSegmentCacheDir(), config.getSpanCount(), config.getIsNeedCamera());
            }

        }
        // With no folders at all, the title is cleared and the grid gets an empty list.
        if (needMarkCutFolder == null) {
            updateFolderContent("", new ArrayList<>());
        } else {
            updateFolderContent(needMarkCutFolder.getName(), needMarkCutFolder.getResourceList());

        }
        // Hands the folders to the panel together with the folder now on screen, so the two agree.
        folderAdapter.setFolders(folders, needMarkCutFolder);
    }

    /**
     * 显示文件夹面板
     */
    public final void showFolderPanel() {
        // The panel becomes visible before its animations start, so isFolderPanelShown reports
        // true at once; the triangle is turned 180 degrees to point the other way.
        folderPanel.setVisibility(View.VISIBLE);
        Animation alphaIn = AnimationUtils.loadAnimation(getActivity(), R.anim.rs_alpha_in);
        folderBackgroundView.startAnimation(alphaIn);
        Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.rs_slide_in_from_top);
        folderRecyclerView.startAnimation(slideIn);
        triangleView.setRotation(180);
    }

    /**
     * 隐藏文件夹面板
     */
    public final void hideFolderPanel() {
        // The panel is hidden only when an animation ends, so while it fades out
        // isFolderPanelShown still returns true. Both animations share this listener, which just
        // sets GONE each time one finishes.
        Animation.AnimationListener hideListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                folderPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        Animation alphaOut = AnimationUtils.loadAnimation(getActivity(), R.anim.rs_alpha_out);
        alphaOut.setAnimationListener(hideListener);
        folderBackgroundView.startAnimation(alphaOut);
        Animation slideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.rs_slide_out_to_top);
        slideOut.setAnimationListener(hideListener);
        folderRecyclerView.startAnimation(slideOut);
        triangleView.setRotation(0);
    }

    /**
     * 图片选择完成
     */
    @SuppressWarnings({"rawtypes"})
    public final void finishWithResults(@NonNull ArrayList<LocalResource> resources) {
        // Logs each returned path, then sets RESULT_OK with the list under "select_result" and
        // finishes the activity; if the fragment is detached, nothing is returned.
        for (LocalResource tmp : resources) {
            KLog.i("multi", "return result path %s", tmp.path);
        }

        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("select_result", resources);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * 剪辑图片
     *
     * @param resource 待剪辑的资料
     */
    public final void cropImageResource(@NonNull LocalResource resource) {
        // Single-select image path; cropping uses the config's defaults rather than a per-slot
        // crop option.
        startImageCropWithDefaults(resource.path);
    }

    public final void updateFolderContent(String folderName, List<LocalResource> resources) {
        // A null name is shown as an empty title.
        currentFolderView.setText(folderName == null ? "" : folderName);
        resourceAdapter.setData(resources);
    }

    public final boolean isFolderPanelShown() {
        return folderPanel.getVisibility() == View.VISIBLE;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop or clip result counts only if outputFile now exists on disk. In multi-select
        // mode, the pending slot's resource is pointed at the new file and the strip is redrawn.
        if ((requestCode == REQUEST_CODE_CROP || requestCode == REQUEST_CODE_VIDEO_CROP)
                && resultCode == Activity.RESULT_OK) {
            if (!FileUtil2.isFileExist(outputFile.getAbsolutePath())) {
                return;
            }
            LocalResource chosenResource = pendingResource;
            if (chosenResource != null) {
                chosenResource.path = outputFile.getAbsolutePath();
            }
            if (chooseListAdapter != null) {
                chooseListAdapter.notifyDataSetChanged();
            } else if (!config.isMultiSelect()) {
                ArrayList<LocalResource> resources = new ArrayList<>();
                if (requestCode == REQUEST_CODE_VIDEO_CROP) {
                    VideoCropResult cropResult = VideoCropper.parseResult(requestCode, resultCode, data);
                    LocalResource resource = new LocalResource();
                    resource.type = 2;
                    resource.path = outputFile.getAbsolutePath();
                    resource.mimeType = "video/mp4";
                    resource.fileLength = outputFile.length();
                    resource.dateAdded = outputFile.lastModified();
                    resource.durationMs = cropResult.durationMs;
                    resources.add(resource);
                } else {
                    resources.add(LocalResource.createImageTypeLocalResource(outputFile));
                }
                finishWithResults(resources);
            }
        } else if (requestCode == REQUEST_CODE_EFFECT_RECORD) {
            if (data == null) return;
            Bundle b = data.getExtras();
            EffectRecordData effectRecordData = (EffectRecordData) b.getSerializable("recode_data");
            if (effectRecordData.getVideoList() == null || effectRecordData.getVideoList().size() == 0) {
                KLog.e(TAG, "EffectRecordActivity没有拍摄文件路径");
                ToastUtil.showResource(R.string.file_loader_url_error);
                return;
            }
            String cameraPath = effectRecordData.getVideoList().get(0);
            String outPath;
            if ((config.getType() & 2) != 0) {
                outPath = ResourceFileUtils.createOutputFile(titleView.getContext(), CropOption.OUTPUT_FORMAT_MP4).getAbsolutePath();
            } else {
                outPath = ResourceFileUtils.createOutputFile(titleView.getContext(), CropOption.OUTPUT_FORMAT_PNG).getAbsolutePath();
            }
            FileUtil2.copyFile(cameraPath, outPath);
            LocalResource resource = resourceAdapter.getItem(0);
            if (resource != null) {
                resource.path = outPath;
                selectResource(resource,
                        0,
                        "");
            }
        } else if (requestCode == REQUEST_CODE_ALL_CUTOUT) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            //AllCutoutActivity backReload select image
            Activity activity = getActivity();
            if(activity != null) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }

    /**
     * Clips a video to the config's minimum and maximum durations into a new MP4 output file; the
     * result comes back under REQUEST_CODE_VIDEO_CROP.
     */
    public final void startVideoClip(@NonNull LocalResource resource) {
        outputFile = ResourceFileUtils.createOutputFile(titleView.getContext(), CropOption.OUTPUT_FORMAT_MP4);
        VideoCropper.with(this)
                .inputPath(resource.path)
                .ratioType(4)
                .outputPath(outputFile.getAbsolutePath())
                .minDuration(config.getMinVideoDurationMs())
                .maxDuration(config.getMaxVideoDurationMs())
                .requestCode(REQUEST_CODE_VIDEO_CROP)
                .start();
    }

    /**
     * Builds a crop request from the config: a fixed aspect only when auto-aspect is off and both
     * aspect values are positive, the pixel size of the source image for free crop, and the
     * config's output size and format.
     */
    public final void startImageCropWithDefaults(@NonNull String path) {

        // 初始化配置
        ResourceImageCropActivity.CropOption cropOption = new ResourceImageCropActivity.CropOption();
        if (!config.isAutoAspect() && (config.getCropAspectX() > 0 && config.getCropAspectY() > 0)) {
            cropOption.aspectX = config.getCropAspectX();
            cropOption.aspectY = config.getCropAspectY();
        }

        if (config.isFreeCrop()) {
            // inJustDecodeBounds fills outWidth and outHeight without loading the pixels, so
            // reading the size costs little even for large images.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            cropOption.imgWidth = options.outWidth;
            cropOption.imgHeight = options.outHeight;
        }

        cropOption.outputX = config.getCropOutputX();
        cropOption.outputY = config.getCropOutputY();
        cropOption.outputFormat = ResourceFileUtils.toOutputFormat(config.getCropOutputFormat());
        // outputFile is set before the crop screen starts, because onActivityResult checks that
        // this file exists.
        outputFile = ResourceFileUtils.createOutputFile(titleView.getContext(), cropOption.outputFormat);

        File contentFile = new File(path);
        ResourceImageCropActivity.start(
                this,
                Uri.fromFile(contentFile),
                Uri.fromFile(outputFile),
                cropOption,
                REQUEST_CODE_CROP
        );
    }

    /**
     * Only type-1 resources are cropped, and only when auto-aspect is on or a positive aspect pair
     * or a positive output size pair is set. Example: an aspect of 0x0 with an output of 720x1280
     * still crops.
     */
    public final boolean shouldCropImage(LocalResource resource) {
        if (resource.type != 1) return false;

        return config.isAutoAspect() || (config.getCropAspectX() > 0 && config.getCropAspectY() > 0)
                || (config.getCropOutputX() > 0 && config.getCropOutputY() > 0);
    }

    /**
     * A type-2 resource is clipped only when clipping is enabled and both duration limits are
     * positive; a minimum of 0 turns clipping off.
     */
    public final boolean shouldClipVideo(LocalResource resource) {
        if (resource.type != 2) return false;
        return config.isNeedClipVideoDuration() && config.getMinVideoDurationMs() > 0 && config.getMaxVideoDurationMs() > 0;
    }

    /**
     * The back button finishes the activity, the confirm button runs confirmSelection, the title
     * toggles the folder panel, and a tap on the panel backdrop closes it.
     */
    public final void bindListeners(View view) {
        view.findViewById(R.id.btn_back).setOnClickListener(v -> {
            if (getActivity() != null)
                getActivity().finish();
        });
        confirmView.setOnClickListener(v -> confirmSelection());
        selectFolderLayout.setOnClickListener(v -> {
            if (isFolderPanelShown()) {
                hideFolderPanel();
            } else {
                showFolderPanel();
            }
        });
        folderPanel.setOnClickListener(v -> hideFolderPanel());
        resourceAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, SparseArray<String> extras) {
                // With a camera cell configured, position 0 is always the camera and is never
                // treated as a resource.
                if (position == 0 && config.getIsNeedCamera()) {
                    launchCamera();
                } else {
                    // Items whose file has disappeared are removed from the grid when tapped,
                    // instead of being selected.
                    if(!FileUtil2.isFileExist(resourceAdapter.getItem(position).path)){
                        resourceAdapter.remove(position);
                        return;
                    }
                    if (position >= 0 && position < resourceAdapter.getItemCount()) {
                        LocalResource localResource = resourceAdapter.getItem(position);

                        String cacheDir = config.getSegmentCacheDir();
                        // A cache image sitting in the last cell of the first row (position + 1
                        // equals the span count, e.g. position 3 with 4 columns) opens the full
                        // cut-out list instead of being selected.
                        if (cacheDir != null && (position + 1) == config.getSpanCount() &&
                                (localResource.path != null && localResource.path.startsWith(cacheDir))) {

                            AllCutoutActivity.start(ResourceSelectorFragment.this, config.getImageLoader(), cacheDir, REQUEST_CODE_ALL_CUTOUT);

                        } else
                            selectResource(localResource,
                                    position,
                                    !TextUtils.isEmpty(extras.get(position)) ? extras.get(position) : "");
                    }
                }
            }
        });
        folderAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, SparseArray<String> extras) {
                // Switching folders swaps the grid's data and the title without reloading
                // anything, then closes the panel.
                if (position < 0 || position >= folderAdapter.getItemCount()) return;
                LocalResourceFolder folder = folderAdapter.getItem(position);
                folderAdapter.setSelectedFolder(folder);
                resourceAdapter.setData(folder.getResourceList());
                currentFolderView.setText(folder.getName());
                hideFolderPanel();
            }
        });

        // Shows a fixed toast and reports the click to the statistics helper.
        onlineButton.setOnClickListener((v) -> {
            c.k.b.util.ToastUtil.showToastMessage("该功能待未实现");
            ResourceStats.reportOnlineClick();
        });
    }

    /**
     * 资料点击事件回调函数
     *
     * @param selectedLocalResource 选择的资料
     * @param index                 选择的下标
     * @param existResPath          无效路径
     */
    public final void selectResource(@NonNull LocalResource selectedLocalResource, int index, String existResPath) {
        // A missing file is dropped from the grid, and every slot holding the same path is
        // cleared, walking from the last slot to the first.
        if (!FileUtil2.isFileExist(selectedLocalResource.path)) {
            resourceAdapter.remove(index);
            ToastUtil.showResource(R.string.ssdk_share_file_not_exist);
            if (chooseListAdapter != null) {
                for (int i = chooseListAdapter.getItemCount() - 1; i >= 0; i--) {
                    ChooseSlot slot = chooseListAdapter.getSlot(i);
                    if (slot == null) {
                        continue;
                    }
                    LocalResource chooseResource = slot.resource;
                    if (chooseResource != null &&
                            chooseResource.path.equals(selectedLocalResource.path)) {
                        chooseListAdapter.deleteSlot(i);
                    }
                }
            } else {
                KLog.e(TAG, "onResourceItemClick->mChooseListAdapter == null");
            }
            return;
        }
        // The multi-select checks run in this order, and the first one that fails stops the pick:
        // filters, video count, overall count, existResPath, a size cap of 1,024,000,000 bytes,
        // and then the codec check for .mp4 files or the pixel-size check for anything else.
        if (config.isMultiSelect()) { // if multiple select, pendingResource operation
            if (selectableFilters != null && selectableFilters.size() > 0) {
                for (SelectableFilter filter : selectableFilters) {
                    if (!filter.selectable(titleView.getContext(), selectedResources,
                            selectedLocalResource)) return;
                }
            }

            // Limit Video Count
            if (config.isLimitVideoCount() && isVideoLimitReached() && selectedLocalResource.type == 2) {
                app.toast2.ToastUtil.showToast(getString(R.string.rs_select_max_video_limit, config.getMaxVideoNumber()));
                return;
            }

            if (selectedResources.size() >= config.getMaxNumber()) {
                app.toast2.ToastUtil.showToast(getString(R.string.rs_select_max_select_num, config.getMaxNumber()));
                return;
            }

            if (!TextUtils.isEmpty(existResPath) && selectedLocalResource.path.contains(existResPath)) {
                app.toast2.ToastUtil.showToast(R.string.resource_not_valid);
                return;
            }
            if (selectedLocalResource.fileLength > 1024000000L) {
                app.toast2.ToastUtil.showToast(R.string.resource_not_valid);
                return;
            }
            KLog.w(TAG, "support = " + selectedLocalResource.path);
            boolean isVideo = isMp4File(selectedLocalResource.path);
            if (isVideo) {
                if (!isSupportedVideo(selectedLocalResource.path)) {
                    app.toast2.ToastUtil.showToast(R.string.resource_not_valid);
                    return;
                }
            } else {
                int[] size = ImageSizeUtils.getImageSize(selectedLocalResource.path);
                // An image is refused when both sides are above 5000 or when either side reads as
                // 0. Example: 6000x4000 passes, but 6000x6000 and 0x0 do not.
                if ((size[0] > 5000 && size[1] > 5000) || size[0] == 0 || size[1] == 0) {
                    app.toast2.ToastUtil.showToast(R.string.resource_not_valid);
                    return;
                }
            }

            // 到这里，表示可以被 select.
            LocalResource chosenResource = selectedLocalResource.copy(); //避免重复添加Resource；
            if (pendingSlot != null) {
                // The copy is inserted at the pending slot's index, so selectedResources keeps
                // slot order. Example: slots [A, empty, C] hold [A, C]; a pick X for slot 1 gives
                // [A, X, C].
                int slotIndex = slots.indexOf(pendingSlot);

                // selectedResources
                selectedResources.add(slotIndex, chosenResource);

                // update slot info
                pendingSlot.resource = chosenResource;
                pendingSlot.selected = false;

                // select next empty slot
                selectNextEmptySlot();

            } else {
                // Without a pending slot, the pick is appended, the slot matching the new count is
                // filled, and the following slot becomes pending if there is one.
                selectedResources.add(chosenResource);
                ChooseSlot chooseSlot = slots.get(selectedResources.size() - 1);
                chooseSlot.resource = chosenResource;
                chooseSlot.selected = false;

                if (selectedResources.size() < slots.size()) { //is not last slot
                    pendingSlot = slots.get(selectedResources.size());
                    pendingSlot.selected = true;
                }
            }

            // Scrolls the strip to the slot that is pending now.
            chooseRecyclerView.smoothScrollToPosition(slots.indexOf(pendingSlot));

            updateConfirmButton();
            chooseListAdapter.notifyDataSetChanged();

        } else {
            if (!TextUtils.isEmpty(existResPath) && selectedLocalResource.path.contains(existResPath)) {
                app.toast2.ToastUtil.showToast(R.string.resource_not_valid);
                return;
            }
            if (selectableFilters != null && selectableFilters.size() > 0) {
                for (SelectableFilter filter : selectableFilters) {
                    if (!filter.selectable(titleView.getContext(), selectedResources,
                            selectedLocalResource)) return;
                }
            }
            // In single-select mode any earlier pick is replaced, and the copy is the result
            // unless a crop or clip returns a new file first.
            selectedResources.clear();
            selectedResources.add(selectedLocalResource.copy());
            if (shouldCropImage(selectedLocalResource)) {
                cropImageResource(selectedLocalResource);
            } else if (shouldClipVideo(selectedLocalResource)) {
                startVideoClip(selectedLocalResource);
            } else {
                confirmSelection();
            }
        }
    }

    /**
     * Video detection here is by the .mp4 extension only, in any letter case; null counts as not a
     * video.
     */
    public final boolean isMp4File(String filePath) {
        return filePath != null && filePath.toLowerCase().endsWith(".mp4");
    }

    /**
     * Returns true when a back press only closed the folder panel, so the host should not act on
     * it.
     */
    public boolean onBackPressed() {
        if (isFolderPanelShown()) {
            hideFolderPanel();
            return true;
        }
        return false;
    }

    /**
     * A mask is used only when its path is non-empty and the file exists and can be read.
     */
    public final boolean hasMaskFile(CropOption cropOption) {
        if (cropOption.maskFilePath == null || cropOption.maskFilePath.isEmpty()) {
            return false;
        }
        File maskFile = new File(cropOption.maskFilePath);
        return maskFile.exists() && maskFile.canRead();
    }

    /**
     * 剪辑 Slot 的选择
     */
    public final void cropSlot(int index) {
        // Tapping a filled slot edits its resource. A video with duration clipping enabled goes to
        // the clip screen; otherwise the slot needs a crop option at the same index, and if there
        // is none, nothing happens.
        if (slots.get(index).resource == null) return;
        LocalResource chosenResource = slots.get(index).resource;
        boolean isVideo = isMp4File(chosenResource.path);
        if (isVideo && config.isNeedClipVideoDuration()) {
            pendingResource = chosenResource;
            startVideoClip(chosenResource);
            return;
        }

        CropOption cropOption = getCropOption(index);
        if (cropOption == null) return;

        // Defaults to a PNG output file, which the video branch below replaces with an MP4 file.
        outputFile = ResourceFileUtils.createOutputFile(titleView.getContext(), CropOption.OUTPUT_FORMAT_PNG);
        pendingResource = chosenResource;

        // With a mask, the crop service gets a rectangle (0, 0, aspectX, aspectY) as its aspect
        // together with the mask and the output path.
        if (hasMaskFile(cropOption)) {
            Rect aspectRect = new Rect(0, 0, cropOption.aspectX, cropOption.aspectY);
            File maskFile = new File(cropOption.maskFilePath);
            AxisServices.Companion.getService(IVECropService.class).startMaskCrop(this, Uri.fromFile(new File(chosenResource.path)),
                    Uri.fromFile(maskFile), aspectRect, outputFile.getAbsolutePath(), REQUEST_CODE_CROP);
        } else if (isVideo) {
            outputFile = ResourceFileUtils.createOutputFile(titleView.getContext(), CropOption.OUTPUT_FORMAT_MP4);
            VideoCropper.with(this)
                    .ratioType(cropOption.aspectRatioType)
                    .inputPath(chosenResource.path)
                    .outputPath(outputFile.getAbsolutePath())
                    .startTime(0L)
                    .clipLength(cropOption.maxLength)
                    .outputSize(cropOption.outputX, cropOption.outputY)
                    .mode(0)
                    .requestCode(REQUEST_CODE_VIDEO_CROP)
                    .fixedAspect(true)
                    .start();
        } else {
            // Copies the slot's aspect and output size into the crop screen's own option, and
            // takes the output format from the config.
            ResourceImageCropActivity.CropOption localImageCropOption = new ResourceImageCropActivity.CropOption();
            localImageCropOption.aspectX = cropOption.aspectX;
            localImageCropOption.aspectY = cropOption.aspectY;
            localImageCropOption.outputX = cropOption.outputX;
            localImageCropOption.outputY = cropOption.outputY;
            localImageCropOption.outputFormat =
                    ResourceFileUtils.toOutputFormat(config.getCropOutputFormat());

            if (config.isFreeCrop()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(chosenResource.path, options);
                localImageCropOption.imgWidth = options.outWidth;
                localImageCropOption.imgHeight = options.outHeight;
            }

            ResourceImageCropActivity.start(ResourceSelectorFragment.this,
                    Uri.fromFile(new File(chosenResource.path)),
                    Uri.fromFile(outputFile),
                    localImageCropOption,
                    REQUEST_CODE_CROP);
        }
    }

    /**
     * Returns null when there are no crop options or the index is outside the list, so slots
     * without an option are not cropped.
     */
    public final CropOption getCropOption(int index) {
        ArrayList<CropOption> cropOptions = config.getCropOptions();
        if (cropOptions != null) {
            if (index < 0 || index >= cropOptions.size()) {
                return null;
            }
            return cropOptions.get(index);
        }
        return null;
    }

    /**
     * Draws one item per slot: the picked media with delete and optional cut badges, or a
     * placeholder whose image depends on the slot's type.
     */
    public class ChooseListAdapter extends RecyclerView.Adapter<ChooseItemHolder> {

        @Override
        public int getItemCount() {
            return slots.size();
        }

        @Override
        @NonNull
        public ChooseItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.brs_item_multi_image,
                    parent, false);
            return new ChooseItemHolder(view);
        }

        /**
         * The container tag holds the bound position for the crop tap, while delete reads the
         * holder's current layout position. Order labels are 1-based, e.g. slot 0 shows "1".
         */
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull ChooseItemHolder holder, int position) {
            holder.itemContainer.setTag(position);
            holder.itemContainer.setOnClickListener((view) -> {
                int i = (int) view.getTag();
                cropSlot(i);
            });

            holder.deleteView.setTag(position);
            holder.deleteView.setOnClickListener((View view) -> deleteSlot(holder.getLayoutPosition()));

            boolean selected = slots.get(position).selected;

            holder.itemContainer.setSelected(selected);
            holder.orderView.setSelected(selected);

            if (slots.get(position).resource != null) {//添加原图
                holder.placeholderView.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);

                // The cut badge appears only for .mp4 items when duration clipping is on, which
                // are the same items cropSlot sends to the clip screen.
                if (isMp4File(slots.get(position).resource.path) && config.isNeedClipVideoDuration()) {
                    holder.cutView.setVisibility(View.VISIBLE);
                } else {
                    holder.cutView.setVisibility(View.GONE);
                }

                RequestOptions option = new RequestOptions().centerCrop();
                Glide.with(holder.image).load(slots.get(position).resource.path).apply(option)
                        .into(holder.image);
            } else {
                holder.placeholderView.setVisibility(View.VISIBLE);
                Drawable drawable = null;
                // Empty slots of type 2 show the video placeholder and all other types the image
                // placeholder; the image is cleared so a reused holder doesn't show an old
                // picture.
                if (slots.get(position).type == 2) {
                    drawable = getContext().getResources().getDrawable(
                            R.drawable.input_multi_video_item_placeholder);
                } else {
                    drawable = getContext().getResources().getDrawable(
                            R.drawable.input_multi_image_item_placeholder);
                }
                holder.placeholderView.setImageDrawable(drawable);
                holder.cutView.setVisibility(View.GONE);
                holder.deleteView.setVisibility(View.INVISIBLE);
                holder.image.setImageDrawable(null);
            }

            holder.orderView.setTextColor(Color.WHITE);
            holder.orderView.setText(String.valueOf(position + 1));
        }

        /**
         * Clears the slot but keeps it in the list, so the numbering stays the same. Every
         * selection mark is reset and the first empty slot becomes pending again, which may be the
         * slot just cleared.
         */
        public void deleteSlot(int position) {
            ChooseSlot slot = slots.get(position);
            // The slot and selectedResources hold the same copied object, so this remove finds the
            // matching entry.
            selectedResources.remove(slot.resource);
            slot.resource = null;

            for (ChooseSlot chooseSlot : slots) {
                chooseSlot.selected = false;
            }

            selectNextEmptySlot();
            updateConfirmButton();
            chooseListAdapter.notifyDataSetChanged();
        }

        public ChooseSlot getSlot(int position) {
            return slots.get(position);
        }
    }

    /**
     * Holds the views of one slot item, looked up once when the holder is created.
     */
    public static class ChooseItemHolder extends RecyclerView.ViewHolder {

        public XuanCornerImageView image;
        public TextView orderView;
        public View deleteView;
        public ImageView placeholderView;
        public View itemContainer;
        public View cutView;

        public ChooseItemHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            itemContainer = itemView.findViewById(R.id.item_container);
            orderView = itemView.findViewById(R.id.order);
            placeholderView = itemView.findViewById(R.id.placeholder);
            deleteView = itemView.findViewById(R.id.del);
            cutView = itemView.findViewById(R.id.cut);
        }
    }

    /**
     * Scans from the front, so the lowest empty slot wins. When no slot is empty, pendingSlot
     * keeps its old value.
     */
    public final void selectNextEmptySlot() {
        for (ChooseSlot chooseSlot : slots) {
            if (chooseSlot.resource == null) {
                pendingSlot = chooseSlot;
                pendingSlot.selected = true;
                break;
            }
        }
    }

    /**
     * The button is activated when the count lies between the minimum and maximum, inclusive. The
     * mask over the grid appears exactly when the count equals the maximum.
     */
    public final void updateConfirmButton() {
        confirmView.setActivated(selectedResources.size() <= config.getMaxNumber() && selectedResources.size() >= config.getMinNumber());
        if (selectedResources.size() >= config.getMinNumber()) {
            confirmView.setTextColor(Color.WHITE);
        } else {
            confirmView.setTextColor(Color.WHITE);
        }

        if (selectedResources.size() == config.getMaxNumber()) {
            albumMask.setVisibility(View.VISIBLE);

        } else {
            albumMask.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every picked file must still exist before anything is returned. Below the minimum, the hint
     * text is shown as a toast instead of finishing.
     */
    public final void confirmSelection() {
        for (LocalResource resource : selectedResources) {
            if (!FileUtil2.isFileExist(resource.path)) {
                app.toast2.ToastUtil.showToast(R.string.file_loader_url_error);
                return;
            }
        }
        if (selectedResources.size() < config.getMinNumber()) {
            app.toast2.ToastUtil.showToast(chooseTipsView.getText().toString());
        } else {
            finishWithResults(selectedResources);
        }
    }

    /**
     * Request permission to read the external storage.
     */
    public final void requestStoragePermission() {
        // Uses request code 0x1; onRequestPermissionsResult matches on the permission name instead
        // of this code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            requestPermissions(new String[]{permission}, 0x1);
        }
    }


    /**
     * Opens the recording screen with a front camera that can be switched, 544x960 output, speed 1
     * and a normal effect. Video mode is chosen when the config's type has bit 2 set, and the
     * photo output is used otherwise.
     */
    public final void launchCamera() {
        // 拍照
        InputBean.CameraInfo cameraInfo = new InputBean.CameraInfo();
        cameraInfo.frontCamera = true;
        cameraInfo.switchCamera = true;
        cameraInfo.enableShadow = false;
        cameraInfo.outputWidth = 544;
        cameraInfo.outputHeight = 960;

        // 速度
        cameraInfo.speed = 1;

        // 道具
        cameraInfo.effectPath = "NORMAL_EFFECT";
        // 拍照or拍视频
        boolean isVideo = (config.getType() & 2) > 0;

        String sourceFrom;
        if (isVideo) {
            sourceFrom = "2";
            cameraInfo.outputPath = "temp.mp4";
            List<CropOption> cropOptions = config.getCropOptions();
            // The length of a recording comes from the crop option of the next slot to fill,
            // indexed by the number of picks so far. If there is none, the target duration is
            // rounded to whole seconds (e.g. 4600 gives 5000), and if that is 0, 10000 is used.
            if (cropOptions != null && cropOptions.size() > selectedResources.size()) {
                cameraInfo.recordDuration = cropOptions.get(selectedResources.size()).maxLength;
            } else if (config.getTargetDuration() != 0) {
                cameraInfo.recordDuration = Math.round(config.getTargetDuration() / 1000f) * 1000;
            } else {
                cameraInfo.recordDuration = 10_000;
            }
        } else {
            sourceFrom = "1";
            cameraInfo.outputPath = "temp.jpg";
        }

        final InputBean inputBean = new InputBean();
        inputBean.type = "open_camera";
        inputBean.multiCameraInfo = new ArrayList<>();
        inputBean.multiCameraInfo.add(cameraInfo);

        // 权限
        final List<String> permissions = new ArrayList<>(Arrays.asList(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE));

        // Recording video also needs the microphone, so RECORD_AUDIO is added to the list.
        if (isVideo) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }
        final String sourceFrom1 = sourceFrom;
        PermissionUtils.permission(true,
                permissions.toArray(new String[permissions.size()])).
                callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The camera opens only when every requested permission was granted; a
                        // partial grant shows the manual-settings dialog.
                        if (permissionsGranted.size() == permissions.size()) {
                            ARouter.getInstance()
                                    .build("/material_camera/record")
                                    .withSerializable("input_bean", inputBean)
                                    .withString("source_from", sourceFrom1)
                                    .navigation(getActivity(), REQUEST_CODE_EFFECT_RECORD);
                        } else {
                            new PermissionHelper(
                                    ResourceSelectorFragment.this).showManualSettingsDialog();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // The dialog is shown only while the host is an AppCompatActivity that is
                        // neither finishing nor destroyed.
                        Activity activity = getActivity();
                        if (activity instanceof AppCompatActivity){
                            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                            if(! appCompatActivity.isDestroyed() && ! appCompatActivity.isFinishing() ) {
                                new PermissionHelper(activity).showManualSettingsDialog();
                            }
                        }
                    }
                }).request();

    }

    /**
     * Opens the system's app details page for this package; any exception is printed and otherwise
     * ignored.
     */
    public final void openAppSettings() {
        try {
            Activity activity = getActivity();
            if (activity == null) return;
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only videos whose media info can be read and that have a video codec, no side above
     * 3000, a duration of at most 3600, an h264 or mpeg video codec, and either no audio codec or
     * one containing aac or mp3.
     */
    public final boolean isSupportedVideo(String videoPath) {
        MediaInfo2 mediaInfo = MediaInfoHelper.getMediaInfo(videoPath, false);
        if (mediaInfo == null) return false;

        String videoCodec = mediaInfo.videoCodec;
        String audioCodec = mediaInfo.audioCodec;
        if (TextUtils.isEmpty(videoCodec)) return false;
        if (mediaInfo.width > 3_000 || mediaInfo.height > 3_000) {
            //不支持分辨率大于3000
            return false;
        }
        if (mediaInfo.duration > 3600) {
            //不支持时长超过3600
            return false;
        }
        if (videoCodec.startsWith("h264") || videoCodec.startsWith("mpeg")) {
            return audioCodec == null || audioCodec.contains("aac") || audioCodec.contains("mp3");
        }
        return false;
    }


    /**
     * Refreshes the grid and asks the presenter to reload; either step is skipped if its object
     * was never created.
     */
    public void onRestart() {
        KLog.i(TAG, "onRestart");
        if (resourceAdapter != null) {
            resourceAdapter.refresh();
        }

        if (presenter != null) {
            presenter.reload();
        }

    }

    //过滤出更新的照片
    public final void loadLatestImages(ArrayList<LocalResource> out, String dirPath, int spanCount, boolean hasFrontView) {
        // Takes the non-empty png and jpg files from the cache directory, newest first, and puts
        // up to one row's worth at the front of the list, keeping that order. Example: 4 columns
        // with a camera cell and 6 files gives the 3 newest.
        File file = dirPath == null ? null : new File(dirPath);
        if (file == null || !file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {

            ArrayList<File> list = new ArrayList<>(files.length);
            for (File f : files) {
                if (f != null && f.isFile() && f.length() > 0) {
                    String fileName = f.getName();
                    fileName = fileName.toLowerCase(Locale.US);
                    if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
                        list.add(f);
                    }
                }
            }

            // With no usable files the list is left as it is.
            if (list.size() <= 0) return;
            // 排序
            Collections.sort(list, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));

            // No more than the first row has cells left, so its last cell holds a cut-out, the one
            // that opens the full list.
            int size = Math.min(list.size(), spanCount - (hasFrontView ? FRONT_CAMERA : 0));
            for (int i = size - 1; i >= 0; --i) {
                out.add(0, LocalResource.createImageTypeLocalResource(list.get(i)));
            }
        }
    }

    /**
     * Counts the type-2 picks and returns true only when that count is exactly getMaxVideoNumber.
     */
    public final boolean isVideoLimitReached() {
        int videoCount = 0;
        for (LocalResource resource : selectedResources) {
            if (resource.type == 2) {
                videoCount++;
            }
        }
        return videoCount == config.getMaxVideoNumber();
    }

    /**
     * One numbered place in the chosen strip: resource is null while empty, selected marks the
     * pending slot, and type picks the placeholder image, with 2 showing the video one.
     */
    public static class ChooseSlot {
        public LocalResource resource;
        public boolean selected;
        public int type;
    }
}
