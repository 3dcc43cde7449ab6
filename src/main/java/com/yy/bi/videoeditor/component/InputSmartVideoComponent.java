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
import app.videoedit.input.SmartVideoClickListener;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of the videos a smart template cuts to its music (InputSmartVideoHandler). A tapped video
 * can be cropped or replaced (SmartVideoClickListener).
 */
public class InputSmartVideoComponent extends BaseEditComponent {
    private static final String[] VIDEO_TYPES = {"mp4"};
    private static final int REPLACE_REQUEST = 1003;

    public View rootView;
    public TextView titleView;
    public TextView tipsView;
    public RecyclerView recyclerView;
    public SmartVideoItem adapter;
    public List<UriResource> resourceList = new ArrayList<>();
    /** Index of the video a crop or a replace acts on. */
    public int editIndex = -1;
    /** Destination of a crop; read when the second request code returns. */
    public String cropOutputPath;

    public InputSmartVideoComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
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
        tipsView = rootView.findViewById(R.id.tipsTv);
        recyclerView = rootView.findViewById(R.id.choose_gridview);
        adapter = new SmartVideoItem(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        rootView.setOnClickListener(v -> pickVideos(getFirstRequestCode(), getInputBean().minPathCount, Math.max(1, getInputBean().getMultiPath().size())));
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        tipsView.setText(inputBean.tips);
    }

    private void pickVideos(int requestCode, int min, int max) {
        Bundle extras = new Bundle();
        extras.putInt("position_in_form_list", getComponentId());
        getMediaPicker().setExtras(extras);
        getMediaPicker().startMediaPickerForResult(getFragment(), 3, 0, VIDEO_TYPES, getInputBean().maxLength,
                requestCode, false, false, min, max, new ArrayList<>(), null);
    }

    public List<UriResource> getSelectedResources() {
        return resourceList;
    }

    public static List<UriResource> getResourceList(InputSmartVideoComponent component) {
        return component.resourceList;
    }

    public static String getCropOutputPath(InputSmartVideoComponent component) {
        return component.cropOutputPath;
    }

    public static void setCropOutputPath(InputSmartVideoComponent component, String path) {
        component.cropOutputPath = path;
    }

    public static void startVideoCrop(InputSmartVideoComponent component, int width, int height, int maxLength, Uri source, String destination) {
        component.getMediaPicker().startVideoCropperForResult(component.getFragment(), source.getPath(), destination,
                maxLength * 1000L, width, height, maxLength, 0, component.getSecondRequestCode());
    }

    /** Opens the picker for one video, which replaces the one at editIndex. */
    public static void replaceVideo(InputSmartVideoComponent component) {
        component.pickVideos(REPLACE_REQUEST, 1, 1);
    }

    @Override
    public boolean validate(boolean showToast) {
        if (!resourceList.isEmpty() || getInputBean().ignoreValid) {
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
        if (requestCode == getFirstRequestCode() || requestCode == REPLACE_REQUEST) {
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            List<UriResource> picked = getMediaPicker().parseVideoResults(requestCode, resultCode, data);
            if (picked == null || picked.isEmpty()) {
                return false;
            }
            if (requestCode == REPLACE_REQUEST) {
                if (editIndex < 0 || editIndex >= resourceList.size()) {
                    return false;
                }
                resourceList.set(editIndex, picked.get(0));
            } else {
                resourceList = new ArrayList<>(picked);
            }
        } else if (requestCode == getSecondRequestCode()) {
            if (TextUtils.isEmpty(cropOutputPath) || editIndex < 0 || editIndex >= resourceList.size()) {
                return false;
            }
            resourceList.set(editIndex, new UriResource(Uri.fromFile(new File(cropOutputPath)), 10000L));
        } else {
            return false;
        }
        tipsView.setVisibility(resourceList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        completeHandling();
        return true;
    }

    /** The row of picked videos; a tap offers crop and replace for that video. */
    public static class SmartVideoItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final InputSmartVideoComponent component;

        public SmartVideoItem(InputSmartVideoComponent component) {
            this.component = component;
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
            Glide.with(image).load(component.resourceList.get(position).getUri()).apply(new RequestOptions().centerCrop()).into(image);
            holder.itemView.setOnClickListener(v -> {
                component.editIndex = holder.getAdapterPosition();
                new ImagePopWindow(v.getContext(), v).setListener(new SmartVideoClickListener(this, component.editIndex));
            });
        }

        @Override
        public int getItemCount() {
            return component.resourceList.size();
        }
    }
}
