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

import com.ai.nuwa.common.api.bean.InputBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Input of several picked clips shown in a row. A tapped clip can be cropped (the result comes back
 * on the second request code) or replaced (a picker on replaceRequestCode()).
 */
public abstract class PickedClipsComponent extends BaseEditComponent {
    public View rootView;
    public TextView titleView;
    public TextView tipsView;
    public RecyclerView recyclerView;
    public ClipRow adapter;
    public List<UriResource> clips = new ArrayList<>();
    /** Index of the clip a crop or a replace acts on. */
    public int editIndex = -1;
    /** Destination of a crop; read when the second request code returns. */
    public String cropPath;

    public PickedClipsComponent(@NonNull Context context, @NonNull ViewGroup parentView, int id) {
        super(context, parentView, id);
    }

    /** The row's adapter; its tap listener crops or replaces a clip. */
    abstract ClipRow createAdapter();

    /** The request code of the picker whose one clip replaces the one at editIndex. */
    abstract int replaceRequestCode();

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
        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        tipsView.setText(inputBean.tips);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return false;
        }
        if (requestCode == getFirstRequestCode() || requestCode == replaceRequestCode()) {
            Bundle extras = new Bundle();
            extras.putInt("position_in_form_list", getComponentId());
            getMediaPicker().setExtras(extras);
            List<UriResource> picked = getMediaPicker().parseVideoResults(requestCode, resultCode, data);
            if (picked == null || picked.isEmpty()) {
                return false;
            }
            if (requestCode == replaceRequestCode()) {
                if (editIndex < 0 || editIndex >= clips.size()) {
                    return false;
                }
                clips.set(editIndex, picked.get(0));
            } else {
                clips = new ArrayList<>(picked);
            }
        } else if (requestCode == getSecondRequestCode()) {
            // A crop without a region writes no file: the picked clip stays.
            if (TextUtils.isEmpty(cropPath) || !new File(cropPath).exists() || editIndex < 0 || editIndex >= clips.size()) {
                return false;
            }
            clips.set(editIndex, new UriResource(Uri.fromFile(new File(cropPath)), 10000L));
        } else {
            return false;
        }
        recyclerView.setVisibility(clips.isEmpty() ? View.GONE : View.VISIBLE);
        tipsView.setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        completeHandling();
        return true;
    }

    /** The row of picked clips; a tap offers crop and replace for that clip. */
    public abstract static class ClipRow extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PickedClipsComponent clipsOwner;

        ClipRow(PickedClipsComponent clipsOwner) {
            this.clipsOwner = clipsOwner;
        }

        /** What crops or replaces the clip at index. */
        abstract ImagePopWindow.OnImgPopWindowClickListener clickListener(int index);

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
            Glide.with(image).load(clipsOwner.clips.get(position).getUri()).apply(new RequestOptions().centerCrop()).into(image);
            holder.itemView.setOnClickListener(v -> {
                clipsOwner.editIndex = holder.getAdapterPosition();
                new ImagePopWindow(v.getContext(), v).setListener(clickListener(clipsOwner.editIndex));
            });
        }

        @Override
        public int getItemCount() {
            return clipsOwner.clips.size();
        }
    }
}
