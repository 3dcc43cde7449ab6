/*
 * A form input that lets the user pick an mp4 clip, crop it and see a thumbnail of the result.
 * Tapping the title or the thumbnail opens the video picker under the first request code. That
 * result starts the video cropper writing to selectedPath. The cropper's result, under the second
 * code, stores the path with setSelectData, loads the thumbnail and calls completeHandling.
 * ThumbnailLoader decodes frames off the main thread and checks a path tag on the image view, so a
 * late frame for an older path is dropped. validate passes when the selected file exists or the
 * input is marked ignoreValid.
 */
package app.videoedit.input;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import statistic.wellato.StatisticManager;
import app.transcode.VideoUtils;

import com.ai.nuwa.common.api.bean.InputBean;
import com.bi.baseui.imageview.XuanCornerImageView;
import com.yy.bi.videoeditor.R;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.report.VESrvMgr;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

import c.k.b.util.DisplayUtil;

/**
 * 视频类型组件
 */
public class VideoInputField extends BaseEditComponent<String> {
    public View rootView;
    public TextView titleView;
    public XuanCornerImageView thumbnailView;
    public TextView tipsView;
    /**
     * The most recent thumbnail load. Each loadThumbnail replaces it.
     */
    public ThumbnailLoader loadTask;
    /**
     * Where the chosen or cropped clip lives. Thumbnails and validation both read this path.
     */
    public String selectedPath;

    public VideoInputField(
            @NonNull Context context,
            @NonNull ViewGroup container,
            int componentId) {
        super(context, container, componentId);
    }

    @Override
    public void createView(@NonNull Context context, @NonNull ViewGroup container) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ve_input_video, container, false);
        titleView = rootView.findViewById(R.id.title_tv);
        thumbnailView = rootView.findViewById(R.id.choose_tv);
        tipsView = rootView.findViewById(R.id.tipsTv);
    }

    @Override
    public View getView() {
        return rootView;
    }

    public String getSelectedPath() {
        return selectedPath;
    }

    public void loadThumbnail(){
        if(loadTask != null && !loadTask.isCancelled()){
            // cancel(false) does not interrupt a running frame extraction, but a cancelled
            // AsyncTask skips onPostExecute.
            loadTask.cancel(false);
        }

        // The tag must be set before the task starts, because onPostExecute compares it with the
        // task's path.
        thumbnailView.setTag(selectedPath);
        loadTask = new ThumbnailLoader(new WeakReference<XuanCornerImageView>(thumbnailView));
        // Runs on the IO thread pool instead of AsyncTask's default serial executor.
        loadTask.executeOnExecutor(YYTaskExecutor.getIOThreadPool(), selectedPath);

        // The thumbnail area grows to 48dp square and the tips text is hidden once a clip is
        // shown.
        ViewGroup.LayoutParams lp = thumbnailView.getLayoutParams();
        lp.width = DisplayUtil.dpToPx(48.0F);
        lp.height = DisplayUtil.dpToPx(48.0F);

        tipsView.setVisibility(View.GONE);
    }

    @Override
    public void initWithContext(@NonNull Context context) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在startActivityResult后收到activity result结果的回调中，需要获取最初创建组件时的id值。
                Bundle compIdBundle = new Bundle();
                compIdBundle.putInt("position_in_form_list", getComponentId());
                getMediaPicker().setExtras(compIdBundle);
                getMediaPicker().startVideoPickerForResult(getFragment(), getInputBean().maxLength, new String[]{"mp4"}, getFirstRequestCode());
                StatisticManager.INSTANCE.onEvent("50000", "0005");
            }
        };
        thumbnailView.setOnClickListener(clickListener);
        titleView.setOnClickListener(clickListener);
    }

    @Override
    public void bindData(@NonNull InputBean inputBean) {
        titleView.setText(inputBean.title);
        tipsView.setText(inputBean.tips);
        if(inputBean.selectData instanceof String){
            String path = (String) inputBean.selectData;
            // A stored path is used only while its file still exists. Otherwise the tips text
            // stays and validate fails.
            if(new File(path).exists()){
                selectedPath = path;
                loadThumbnail();
            }
        }
    }

    @Override
    public boolean validate(boolean showToast) {
        // For example, a deleted selected file with ignoreValid set still passes, and the same
        // file missing without ignoreValid fails.
        if((selectedPath != null && new File(selectedPath).exists()) || getInputBean().ignoreValid){
            return true;
        }

        if(getInputBean() != null && showToast) {
            // The tips text doubles as the error toast, and it appears only when showToast is
            // true.
            VESrvMgr.getInstance().getToastSrv().error(getContext2(), getInputBean().tips);
        }
        return false;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == getFirstRequestCode() || requestCode == getSecondRequestCode()) {
            if (requestCode == getFirstRequestCode()) {
                Bundle compIdBundle = new Bundle();
                compIdBundle.putInt("position_in_form_list", getComponentId());
                getMediaPicker().setExtras(compIdBundle);
                String sourcePath = getMediaPicker().parseVideoResult(requestCode, resultCode, data).getUri().getPath();
                if (sourcePath != null && sourcePath.length() > 0) {
                    // The crop path is built only once, so later picks overwrite the same file.
                    if(selectedPath == null) {
                        selectedPath = VideoEditOptions.getResAbsolutePath(getInputKey(), "video_wtp" + (int) getFirstRequestCode() + "_" + (int) getSecondRequestCode() + ".mp4");
                    }
                    InputBean inputBean = getInputBean();
                    getMediaPicker().startVideoCropperForResult(getFragment(), sourcePath, selectedPath, inputBean.maxLength, inputBean.width, inputBean.height, getInputBean().aspectRatioType, 0, getSecondRequestCode());
                }else{
                    return false;
                }
            }else {
                // Only a non-null crop result stores the path. A cancelled crop keeps the earlier
                // selection.
                if(getMediaPicker().parseVideoCropResult(requestCode, resultCode, data) != null) {
                    setSelectData(selectedPath);
                    loadThumbnail();

                    completeHandling();
                }
            }
            // Both of this component's codes count as handled even when nothing changed. Any other
            // code returns false.
            return true;
        }
        return false;
    }

    public static class ThumbnailLoader extends AsyncTask<String, Void, Bitmap> {
        public WeakReference<XuanCornerImageView> thumbnailRef;
        /**
         * Set in doInBackground and read in onPostExecute to match against the view's tag.
         */
        public String filePath;

        public ThumbnailLoader(WeakReference<XuanCornerImageView> thumbnailRef){
            this.thumbnailRef = thumbnailRef;
        }

        @Override
        public Bitmap doInBackground(String... arg) {
            // With no argument, no frame is extracted and the result is null.
            if(arg != null && arg.length > 0) {
                filePath = arg[0];
                return VideoUtils.extractFrame(filePath);
            }else{
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A failed extraction leaves the current image in place.
            if(bitmap == null)
                return;
            final XuanCornerImageView thumbnail = thumbnailRef.get();
            // Skips the frame when the view was collected or now shows another path. For example,
            // after picking A and then B, the late frame from A is dropped.
            if(thumbnail != null && filePath != null && filePath.equals(thumbnail.getTag())){
                thumbnail.setImageBitmap(bitmap);
            }
        }
    }
}
