/*
 * Handles the crop and replace actions of the popup for one image in a multi-image input, picked
 * out by its index. A crop first stores an output path on the component and then crops with the
 * input's mask when it is ready, or without one otherwise. Replace reopens the single-image
 * picker.
 */
package app.videoedit.input;

import android.net.Uri;

import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputMultiImageComponent;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

public class MultiImageClickListener implements ImagePopWindow.OnImgPopWindowClickListener {

    public final InputMultiImageComponent.MultiImageAdapter holder;
    public final int index;

    public MultiImageClickListener(InputMultiImageComponent.MultiImageAdapter holder, int index) {

        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onCropClick() {
        // The index must be valid in both the input's multi-path list and pickedList, which are
        // read in step.
        InputMultiBean multiBean = holder.component.getInputBean().getMultiPath().get(index);
        UriResource resource = holder.component.pickedList.get(index);
        Uri imageUri = resource.getUri();

        int desWidth = multiBean.width;
        int desHeight = multiBean.height;

        // The name includes the URI hash and the slot index, so the same picture picked for slots
        // 1 and 2 gets two files, ending in "_1.png" and "_2.png".
        holder.component.pendingPath =
                VideoEditOptions.getResAbsolutePath(
                        holder.component.getInputKey(),
                        "/tmp_img_abc_ttt_" + imageUri.hashCode() + "_" + index + ".png");

        // When the mask is ready, the crop cuts the mask out at the slot's target size; otherwise
        // it only crops to that size.
        if (holder.component.isMaskReady(multiBean)) {

            holder.component.cropWithMask(
                    multiBean.mask,
                    desWidth, desHeight,
                    imageUri,
                    holder.component.pendingPath);
        } else {
            holder.component.cropImage(
                    desWidth, desHeight,
                    imageUri,
                    holder.component.pendingPath);
        }
    }

    @Override
    public void onReplaceClick() {
        holder.component.openSingleImagePicker();
    }
}
