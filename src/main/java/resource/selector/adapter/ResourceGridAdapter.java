package resource.selector.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.bimodule.resourceselector.resource.ImageLoader;
import com.yy.bimodule.resourceselector.resource.filter.SelectableFilter;
import com.yy.bimodule.resourceselector.resource.loader.LocalResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The grid of resources. With needCamera, position 0 is the camera cell, backed by a placeholder
 * resource without a path; the data follow from position 1.
 */
public class ResourceGridAdapter extends RecyclerView.Adapter<ResourceGridAdapter.Holder> {
    public Context context;
    public ImageLoader imageLoader;
    public ArrayList<LocalResource> selectedList;
    public List<SelectableFilter> filters;
    public boolean multiSelect;
    public boolean needCamera;
    public String segmentCacheDir;
    public int spanCount;
    public final LocalResource cameraItem = new LocalResource();
    public final List<LocalResource> data = new ArrayList<>();
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;

    public ResourceGridAdapter(Context context, ImageLoader imageLoader, ArrayList<LocalResource> selectedList,
                               List<SelectableFilter> filters, boolean multiSelect, boolean needCamera,
                               String segmentCacheDir, int spanCount) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.selectedList = selectedList;
        this.filters = filters;
        this.multiSelect = multiSelect;
        this.needCamera = needCamera;
        this.segmentCacheDir = segmentCacheDir;
        this.spanCount = spanCount <= 0 ? 4 : spanCount;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setData(List<LocalResource> resources) {
        data.clear();
        if (resources != null) data.addAll(resources);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public LocalResource getItem(int position) {
        if (needCamera) {
            if (position == 0) return cameraItem;
            position--;
        }
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void remove(int position) {
        int index = needCamera ? position - 1 : position;
        if (index >= 0 && index < data.size()) {
            data.remove(index);
            notifyItemRemoved(position);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size() + (needCamera ? 1 : 0);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        int size = width / spanCount;
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView duration = new TextView(parent.getContext());
        duration.setTextColor(Color.WHITE);
        cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        return new Holder(cell, image, duration);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocalResource resource = getItem(position);
        if (resource == cameraItem && resource.path == null) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_menu_camera);
            holder.duration.setText("");
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null && resource != null) {
                imageLoader.displayImage(context, resource.path, holder.image);
            }
            long seconds = resource != null && resource.type == 2 ? resource.durationMs / 1000 : -1;
            holder.duration.setText(seconds < 0 ? "" : String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
        }
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, p, new SparseArray<>());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView duration;

        public Holder(View itemView, ImageView image, TextView duration) {
            super(itemView);
            this.image = image;
            this.duration = duration;
        }
    }
}
