package com.yy.bi.videoeditor.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videoedit.input.BaseEditComponent;
import app.videoedit.input.CropReplaceClickListener;

import com.ai.nuwa.common.api.bean.InputBean;
import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;
import com.yy.bimodule.resourceselector.resource.ResourceImageCropActivity;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of several clips, each a video or a picture: one per slot of the template's multiPath.
 * InputMultiVideoHandler turns them into the template's videos. A tapped clip can be cropped or
 * replaced (CropReplaceClickListener).
 */
public class InputMultiVideoComponent extends BaseEditComponent {
    private static final String[] MEDIA_TYPES = {"mp4", "jpg", "jpeg", "png"};
    private static final int SINGLE_PICK_REQUEST = 1002;

    public View rootView;
    public TextView titleView;
    public TextView tipsView;
    public ImageView chooseView;
    public RecyclerView recyclerView;
    public ItemEditor adapter;
    public List<UriResource> pickedList = new ArrayList<>();
    /** Index of the clip a crop or a replace acts on. */
    public int editIndex = -1;
    /** Destination of a crop; read when the second request code returns. */
    public String pendingPath;

    public InputMultiVideoComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
        super(context, parentView, id);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_multi_img, parent, false);
        titleView = rootView.findViewById(R.id.title_tv);
        chooseView = rootView.findViewById(R.id.choose_tv);
        recyclerView = rootView.findViewById(R.id.choose_gridview);
        tipsView = rootView.findViewById(R.id.tipsTv);
        adapter = new ItemEditor(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        rootView.setOnClickListener(v -> pickMedia());
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        tipsView.setText(inputBean.tips);
    }

    public final void pickMedia() {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        ArrayList<String> selected = new ArrayList<>();
        for (UriResource resource : pickedList) {
            selected.add(resource.getUri().getPath());
        }
        getMediaPicker().startMediaPickerForResult(getFragment(), 3, 0, MEDIA_TYPES, getInputBean().maxLength,
                getFirstRequestCode(), false, false, getInputBean().minPathCount, getInputBean().getMultiPath().size(), selected, null);
    }

    public List<UriResource> getSelectedResources() {
        return pickedList;
    }

    public List<UriResource> getSelectedList() {
        return pickedList;
    }

    /** The folder the template's paths are relative to. */
    public String getConfigDir() {
        return getInputKey();
    }

    public static List<UriResource> getPickedList(InputMultiVideoComponent component) {
        return component.pickedList;
    }

    public static String getPendingPath(InputMultiVideoComponent component) {
        return component.pendingPath;
    }

    public static void setPendingPath(InputMultiVideoComponent component, String path) {
        component.pendingPath = path;
    }

    /** True for a path whose name says it is a video. */
    public static boolean isVideoPath(InputMultiVideoComponent component, String path) {
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/");
    }

    public static void cropVideoWithMask(InputMultiVideoComponent component, int width, int height, int maxLength, Uri source, String destination) {
        component.getMediaPicker().startVideoCropperForResult(component.getFragment(), source.getPath(), destination,
                maxLength * 1000L, width, height, maxLength, 0, component.getSecondRequestCode());
    }

    public static void cropImage(InputMultiVideoComponent component, int width, int height, Uri source, String destination) {
        ResourceImageCropActivity.CropOption options = new ResourceImageCropActivity.CropOption();
        options.aspectX = width;
        options.aspectY = height;
        options.outputX = width;
        options.outputY = height;
        options.outputFormat = 1;
        ResourceImageCropActivity.start(component.getFragment(), source, Uri.fromFile(new File(destination)), options, component.getSecondRequestCode());
    }

    /** Opens the picker for one clip, which replaces the one at editIndex. */
    public static void triggerSinglePick(InputMultiVideoComponent component) {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", component.getComponentId());
        component.getMediaPicker().setExtras(extras);
        component.getMediaPicker().startMediaPickerForResult(component.getFragment(), 3, 0, MEDIA_TYPES,
                component.getInputBean().maxLength, SINGLE_PICK_REQUEST, false, false, 1, 1, new ArrayList<>(), null);
    }

    @Override
    public boolean validate(boolean showToast) {
        if (pickedList.size() >= Math.max(1, getInputBean().minPathCount) || getInputBean().ignoreValid) {
            return true;
        }
        if (showToast) {
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        if (requestCode == getFirstRequestCode() || requestCode == SINGLE_PICK_REQUEST) {
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            List<UriResource> picked = getMediaPicker().parseVideoResults(requestCode, resultCode, data);
            if (picked == null || picked.isEmpty()) {
                return false;
            }
            if (requestCode == SINGLE_PICK_REQUEST) {
                if (editIndex < 0 || editIndex >= pickedList.size()) {
                    return false;
                }
                pickedList.set(editIndex, picked.get(0));
            } else {
                pickedList = new ArrayList<>(picked);
            }
        } else if (requestCode == getSecondRequestCode()) {
            if (TextUtils.isEmpty(pendingPath) || editIndex < 0 || editIndex >= pickedList.size()) {
                return false;
            }
            pickedList.set(editIndex, new UriResource(Uri.fromFile(new File(pendingPath)), 10000L));
        } else {
            return false;
        }
        recyclerView.setVisibility(pickedList.isEmpty() ? View.GONE : View.VISIBLE);
        tipsView.setVisibility(pickedList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        completeHandling();
        return true;
    }

    /** The row of picked clips; a tap offers crop and replace for that clip. */
    public static class ItemEditor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final InputMultiVideoComponent owner;

        public ItemEditor(InputMultiVideoComponent owner) {
            this.owner = owner;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ve_simple_img_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = holder.itemView.findViewById(R.id.img);
            Glide.with(image).load(owner.pickedList.get(position).getUri()).apply(new RequestOptions().centerCrop()).into(image);
            holder.itemView.setOnClickListener(v -> {
                owner.editIndex = holder.getAdapterPosition();
                new ImagePopWindow(v.getContext(), v).setListener(new CropReplaceClickListener(this, owner.editIndex));
            });
        }

        @Override
        public int getItemCount() {
            return owner.pickedList.size();
        }
    }
}
