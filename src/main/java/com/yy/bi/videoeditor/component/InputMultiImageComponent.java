/*
 * Lets the user pick several images for one form input, shows them as a horizontal row of
 * thumbnails, and lets them reorder the images by dragging or replace one through a popup, a
 * picker or a crop screen. pickedList holds the images as picked and ordered, and it is what the
 * adapter draws. paddedList is that list repeated to the number of slots in the input's multiPath,
 * and it is what getSelectedList returns and validate checks. onActivityResult sorts results by
 * request code: the first request code carries a multi-pick, the second a crop written to
 * pendingPath, and 1001 a single replacement. Each edit rebuilds paddedList, refreshes the adapter
 * and calls completeHandling. createView has to run first, because the other methods use the views
 * and lists it creates.
 */
package com.yy.bi.videoeditor.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import statistic.wellato.StatisticManager;
import c.k.b.util.DisplayUtil;
import app.animdialog.ItemDragCallback;
import app.videoedit.input.BaseEditComponent;
import app.videoedit.input.MultiImageClickListener;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.bi.baseui.common.ShadowLayout;
import com.bi.baseui.imageview.XuanCornerImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralavo.mediaprocessing.bean.MediaCropOption;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.cropper.VEMaskImageCropperActivity;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;
import com.yy.bi.videoeditor.widget.ItemTouchHelperAdapter;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity;
import c.k.b.util.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InputMultiImageComponent extends BaseEditComponent {
    public TextView tipsView;
    public TextView titleView;
    public ImageView chooseImageView;
    public RecyclerView recyclerView;
    public View rootView;
    public MultiImageAdapter adapter;
    /**
     * Images in the order the user picked and arranged them; the adapter shows exactly one
     * thumbnail per entry.
     */
    public List<UriResource> pickedList;
    /**
     * pickedList repeated to the slot count; when no padding is needed it may be the very same
     * object as pickedList, since padListCopy can return its input.
     */
    public List<UriResource> paddedList;

    /**
     * Width of one thumbnail in pixels; after a new pick the list scrolls by this times the picked
     * count.
     */
    public final int thumbnailSize = DisplayUtil.dpToPixels(64.0f);
    /**
     * Position of the thumbnail last tapped for editing, or -1 before any tap; both replacement
     * branches of onActivityResult write the new image at this index.
     */
    public int editIndex = -1;
    /**
     * Path the crop result is read from; the second-request-code branch of onActivityResult gives
     * up when this is empty.
     */
    public String pendingPath;
    public View longPressTips;

    public InputMultiImageComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
        super(context, parentView, id);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup parent) {
        // Every view and list the other methods touch is created here, so this runs before
        // bindData, initWithContext and any result handling.
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_multi_img, parent, false);
        titleView = rootView.findViewById(R.id.title_tv);
        chooseImageView = rootView.findViewById(R.id.choose_tv);
        recyclerView = rootView.findViewById(R.id.choose_gridview);
        longPressTips = rootView.findViewById(R.id.long_press_tips);
        tipsView = rootView.findViewById(R.id.tipsTv);
        setupRecyclerView();
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        // A tap anywhere on the root hides the reorder hint if it is showing, opens the picker and
        // sends an analytics event.
        View.OnClickListener clickListener = v -> {
            if (longPressTips.getVisibility() == View.VISIBLE) {
                longPressTips.setVisibility(View.GONE);
            }
            pickMultiImages();
            StatisticManager.INSTANCE.onEvent("50000", "0003");
        };
        rootView.setOnClickListener(clickListener);
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        // A title such as "Pick %d photos" with three slots becomes "Pick 3 photos"; titles
        // without %d are shown as they are.
        if (inputBean.title.contains("%d")) {
            titleView.setText(String.format(inputBean.title, inputBean.getMultiPath().size()));
        } else {
            titleView.setText(inputBean.title);
        }
        tipsView.setText(inputBean.tips);

        // With one slot the thumbnail row is pinned to the end of the row and no drag helper is
        // attached. With more slots, bindData attaches a new ItemTouchHelper each time it is
        // called.
        if (inputBean.getMultiPath().size() == 1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = -DisplayUtil.dpToPx(12.0f);
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            // The adapter implements ItemTouchHelperAdapter, and its move, select and move-ended
            // hooks are what reorder pickedList and restyle the dragged item.
            ItemDragCallback callback = new ItemDragCallback(adapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
        }
    }

    public final void pickMultiImages() {
        Bundle extras = new Bundle();
        // The component id goes into the picker extras before each launch, and onActivityResult
        // does the same before it parses results.
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);

        // Multi-slot inputs preselect the current picks and pass one crop option per slot, with
        // the count limited from 1 to the slot count. The fifth argument is true only when
        // minPathCount equals the slot count.
        if (getInputBean().getMultiPath() != null && getInputBean().getMultiPath().size() > 1) {
            ArrayList<String> initialList = new ArrayList<>();
            for (UriResource uriResource : pickedList) {
                initialList.add(uriResource.getUri().getPath());
            }
            ArrayList<MediaCropOption> configs = new ArrayList<>();
            for (InputMultiBean bean : getInputBean().getMultiPath()) {
                MediaCropOption config = new MediaCropOption();
                // Aspect and output size are both the slot size, so a 720x1280 slot gives a
                // 720:1280 aspect and a 720x1280 output.
                config.aspectX = config.outputX = bean.width;
                config.aspectY = config.outputY = bean.height;
                // A mask path is resolved against the input key only when the slot names a
                // non-empty mask.
                if (bean.mask != null && !bean.mask.isEmpty()) {
                    config.maskFilePath = VideoEditOptions.getResAbsolutePath(getInputKey(), bean.mask);
                }
                configs.add(config);
            }
            getMediaPicker().startImagePickerForResult(getFragment(), 3,
                    getFirstRequestCode(), true, getInputBean().minPathCount == getInputBean().getMultiPath().size(), 1,
                    getInputBean().getMultiPath().size(), initialList, configs);
        } else {
            // An input with one slot, or with no multiPath, gets the plain picker with no
            // preselection and no crop options.
            getMediaPicker().startImagePickerForResult(getFragment(), 3, getFirstRequestCode(), false);
        }
    }

    public List<UriResource> getSelectedList() {
        return paddedList;
    }

    /**
     * Returns the same list object as getSelectedList; no new list is made.
     */
    public List<UriResource> getSelectedListCopy() {
        return paddedList;
    }

    public final void setupRecyclerView() {
        // The lists are first allocated here, so they are non-null only after createView.
        pickedList = new ArrayList<>();
        paddedList = new ArrayList<>();
        adapter = new MultiImageAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void openSingleImagePicker() {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        // Request code 1001 marks a single replacement; its result fills the slot at editIndex.
        getMediaPicker().startImagePickerForResult(getFragment(), 3, 1001, false);
    }

    /**
     * Output size equals the aspect and the format is PNG. The result comes back under the second
     * request code, whose handler rebuilds the Uri from pendingPath rather than from destination,
     * so the two must match for the crop to be picked up.
     */
    public final void cropImage(int width, int height, Uri source, String destination) {
        ResourceImageCropActivity.CropOption options = new ResourceImageCropActivity.CropOption();
        options.aspectX = width;
        options.aspectY = height;
        options.outputX = width;
        options.outputY = height;
        options.outputFormat = ResourceImageCropActivity.CropOption.OUTPUT_FORMAT_PNG;
        ResourceImageCropActivity.start(getFragment(), source, Uri.fromFile(new File(destination)), options, getSecondRequestCode());
    }

    public final void cropWithMask(String maskPath, int width, int height, Uri source, String destination) {
        // The target rectangle starts at the origin with the slot size, and the mask file is
        // resolved against the input key just as in pickMultiImages.
        Rect targetSize = new Rect(0, 0, width, height);
        File maskFile = new File(VideoEditOptions.getResAbsolutePath(getInputKey(), maskPath));
        VEMaskImageCropperActivity.startCropper(getFragment(), source, Uri.fromFile(maskFile), targetSize, destination, getSecondRequestCode());
    }

    @Override
    public boolean validate(boolean showToast) {
        // The input counts as filled once any image is picked, or always when ignoreValid is set.
        // The tips text is shown as an error toast only when showToast is true.
        if ((paddedList != null && paddedList.size() != 0) || getInputBean().ignoreValid) {
            return true;
        }
        if (getInputBean() != null && showToast) {
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    public final boolean isMaskReady(InputMultiBean entry) {
        boolean isReady = false;
        // True only when a mask is named and its resolved file both exists and can be read.
        if (entry.mask != null && entry.mask.length() > 0) {
            File maskFile = new File(VideoEditOptions.getResAbsolutePath(getInputKey(), entry.mask));
            if (maskFile.exists() && maskFile.canRead()) {
                isReady = true;
            }
        }
        return isReady;
    }

    // Repeats the items cyclically until the list holds targetCount entries.
    public final <T> List<T> padListCopy(List<T> initialList, int targetCount) {
        // An empty list comes back unchanged, which also keeps the modulo below from dividing by
        // zero. So does a list that already reaches targetCount; in both cases the caller gets the
        // input object itself.
        if (initialList.size() >= targetCount || initialList.isEmpty()) {
            return initialList;
        }
        List<T> resultList = new ArrayList<>();
        resultList.addAll(initialList);
        int baseCount = initialList.size();
        int padding = targetCount - baseCount;

        // j cycles through the original indices; for [A,B] and a target of 5, three more entries
        // are added and the result is A,B,A,B,A.
        for (int i = 0, j = 0; i < padding; i++) {
            resultList.add(initialList.get(j));
            j = ++j % baseCount;
        }

        return resultList;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches are claimed only once at least one image is picked.
        return !paddedList.isEmpty();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK return false, which reports them as not handled.
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }

        if (requestCode == getFirstRequestCode()) {
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            List<UriResource> newList = getMediaPicker().parseImageResults(requestCode, resultCode, data);
            if (newList == null) {
                return false;
            }
            // List.hashCode depends on each element's hash in order, so a re-pick with an equal
            // hash is treated as unchanged and skipped.
            if (pickedList.hashCode() == newList.hashCode()) {
                return false;
            }
            pickedList = newList;
            paddedList = padListCopy(pickedList, getInputBean().getMultiPath().size());
            // With images picked, the arrow icon and thumbnail row show and the tips hide, and the
            // root's bottom margin is pulled up by 10dp; an empty pick restores the add icon and
            // the tips.
            if (newList.size() > 0) {
                chooseImageView.setImageDrawable(getContext2().getResources().getDrawable(R.drawable.ve_ic_input_right_arrow));
                recyclerView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                layoutParams.bottomMargin = -DisplayUtil.dpToPx(10.0f);
                rootView.setLayoutParams(layoutParams);
                tipsView.setVisibility(View.GONE);
            } else {
                chooseImageView.setImageDrawable(getContext2().getResources().getDrawable(R.drawable.ve_add_image_bg));
                recyclerView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                // Waits 100 ms, giving the list time to lay out the new items, then scrolls right
                // by picked count times thumbnail width, for example 3 × 64dp.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollBy(pickedList.size() * thumbnailSize, 0);
                    }
                }, 100L);
            }
            if (getInputBean().getMultiPath().size() > 1) {
                titleView.setText(R.string.multi_image_title);
            }
            // The long-press reorder hint appears at most once, as the preference flag is set as
            // soon as it shows, and only for multi-slot inputs with more than one image picked.
            if (!Prefs.getBooleanByKey("SHAREDPREF_SHOWED_REORDER_TIPS", false) && getInputBean().getMultiPath().size() != 1 && pickedList.size() > 1) {
                longPressTips.setVisibility(View.VISIBLE);
                Prefs.putBooleanByKey("SHAREDPREF_SHOWED_REORDER_TIPS", true);
            }
            completeHandling();
        } else if (requestCode == getSecondRequestCode()) {
            // Crop result: the file at pendingPath replaces the image at editIndex.
            if (TextUtils.isEmpty(pendingPath)) {
                return false;
            }
            Uri resultUri = Uri.fromFile(new File(pendingPath));
            if (resultUri == null || editIndex < 0 || pickedList.size() <= 0) {
                return false;
            }
            // The cropped file replaces the tapped image, and 10000L is passed to UriResource as
            // it stands.
            pickedList.set(editIndex, new UriResource(resultUri, 10000L));
            paddedList = padListCopy(pickedList, getInputBean().getMultiPath().size());
            adapter.notifyDataSetChanged();
            completeHandling();
        } else {
            // Any request code other than the three handled ones returns false, leaving the result
            // to other handlers.
            if (requestCode != 1001) {
                return false;
            }
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            List<UriResource> newList = getMediaPicker().parseImageResults(requestCode, resultCode, data);
            if (newList != null) {
                if (editIndex >= 0 && pickedList.size() > 0) {
                    // Only the first returned image is used, and it replaces the entry at
                    // editIndex.
                    pickedList.set(editIndex, newList.get(0));
                    paddedList = padListCopy(pickedList, getInputBean().getMultiPath().size());
                    adapter.notifyDataSetChanged();
                    completeHandling();
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Draws one thumbnail per pickedList entry and applies drag reorders to pickedList, keeping
     * paddedList in step after each change.
     */
    public class MultiImageAdapter extends RecyclerView.Adapter<MultiImageViewHolder> implements ItemTouchHelperAdapter {
        public final InputMultiImageComponent component = InputMultiImageComponent.this;

        /**
         * dragStart keeps the first from-position of a drag and dragEnd the latest to-position;
         * both go back to -1 when the drag ends.
         */
        public int dragStart = -1;
        public int dragEnd = -1;

        @Override
        public void onBindViewHolder(@NonNull MultiImageViewHolder viewHolder, int position) {
            ImageView imageView = viewHolder.mImageView;

            imageView.setOnClickListener(v -> {
                if (longPressTips.getVisibility() == View.VISIBLE) {
                    longPressTips.setVisibility(View.GONE);
                }
                // The position is read when the tap happens, because drags may have moved this
                // holder since it was bound.
                int current = viewHolder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                if (current == pickedList.size() && pickedList.size() < getInputBean().getMultiPath().size()) {
                    pickMultiImages();
                } else {
                    // The tapped index is stored before the popup opens so that a later result
                    // knows which slot to replace.
                    editIndex = current;
                    new ImagePopWindow(getFragment().getContext(), viewHolder.itemView).setListener(new MultiImageClickListener(this, current));
                }
            });
            RequestOptions options = new RequestOptions().centerCrop();
            // Each image is center-cropped into the thumbnail by Glide.
            Glide.with(imageView).load(pickedList.get(position).getUri()).apply(options).into(imageView);
            viewHolder.mImgEditTip.setVisibility(View.VISIBLE);
        }

        @NonNull
        @Override
        public MultiImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext2()).inflate(R.layout.ve_simple_img_item, parent, false);
            return new MultiImageViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // The count comes from pickedList, not paddedList, so padded repeats never appear as
            // thumbnails.
            return pickedList.size();
        }

        @Override
        public void onItemDismiss(int position) {
            pickedList.remove(position);
            // Removal re-pads from the shortened list; [A,B,C] with five slots and B removed
            // becomes A,C,A,C,A.
            paddedList = padListCopy(pickedList, getInputBean().getMultiPath().size());
            notifyItemRemoved(position);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // When fewer images than slots are picked, a target at or past the end of pickedList
            // is moved back one place.
            if (pickedList.size() < getInputBean().getMultiPath().size() && toPosition >= pickedList.size()) {
                --toPosition;
            }
            if (dragStart == -1) {
                dragStart = fromPosition;
            }
            dragEnd = toPosition;
            // Adjacent swaps shift the item step by step: moving index 0 to 2 in [A,B,C] gives
            // [B,C,A] and keeps the order of the others.
            if (fromPosition < toPosition) {
                int i = fromPosition;
                while (i < toPosition) {
                    Collections.swap(pickedList, i, i + 1);
                    ++i;
                }
            } else {
                int i = fromPosition;
                while (i > toPosition) {
                    Collections.swap(pickedList, i, i - 1);
                    --i;
                }
            }
            paddedList = padListCopy(pickedList, getInputBean().getMultiPath().size());
            // The adapter is notified with the possibly adjusted target position.
            this.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemMoveEnded(int fromPosition, View nowView) {
            if (longPressTips.getVisibility() == View.VISIBLE) {
                longPressTips.setVisibility(View.GONE);
            }
            // The dragged item's shadow is cleared to zero and transparent, undoing the raised
            // look from onItemSelected.
            ShadowLayout shadowView = nowView.findViewById(R.id.shadow_view);
            shadowView.setDy(0.0f);
            shadowView.setCornerRadius(0.0f);
            shadowView.setShadowRadius(0.0f);
            shadowView.setShadowColor(Color.TRANSPARENT);
            shadowView.setInvalidateShadowOnSizeChanged(true);
            shadowView.updateShadow();
            // A drag that ends where it started changes nothing, so completeHandling runs only for
            // a real move.
            if (dragStart != dragEnd) {
                this.notifyDataSetChanged();
                completeHandling();
            }
            dragStart = -1;
            dragEnd = -1;
        }

        @Override
        public void onItemSelected(int selected, View nowView) {
            ShadowLayout shadowView = nowView.findViewById(R.id.shadow_view);
            // Lifts the picked-up item with a 4dp offset, 6dp radius and a half-transparent black
            // shadow until onItemMoveEnded clears it.
            shadowView.setDy(DisplayUtil.dpToPx(4.0f));
            shadowView.setCornerRadius(DisplayUtil.dpToPx(6.0f));
            shadowView.setShadowRadius(DisplayUtil.dpToPx(6.0f));
            shadowView.setShadowColor(0x80000000);
            shadowView.setInvalidateShadowOnSizeChanged(true);
            shadowView.updateShadow();
        }

    }

    public class MultiImageViewHolder extends BaseViewHolder {
        /**
         * mImageView shows the picture, mShadowView is the same shadow layout the drag hooks
         * restyle, and mImgEditTip is made visible on every bind.
         */
        public XuanCornerImageView mImageView;
        public ShadowLayout mShadowView;
        public ImageView mImgEditTip;

        public MultiImageViewHolder(View view) {
            super(view);
            mImageView = view.findViewById(R.id.img);
            mShadowView = view.findViewById(R.id.shadow_view);
            mImgEditTip = view.findViewById(R.id.image_edit_tip_iv);
        }
    }

}
