/*
 * Handles the two buttons of an image pop-up window for one item of a multi-video input, chosen by
 * its index. Crop looks up the item's picked media, picks a target size and a temporary output
 * path, and sends it to a video crop or an image crop. Replace starts a new single pick on the
 * owning component.
 */
package app.videoedit.input;

import android.net.Uri;

import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputMultiVideoComponent;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

public class CropReplaceClickListener implements ImagePopWindow.OnImgPopWindowClickListener {

    public final InputMultiVideoComponent.ItemEditor component;
    /**
     * Position of the item in both the input bean's multi-path list and the picked list, so both
     * lists must share the same order.
     */
    public final int index;

    public CropReplaceClickListener(InputMultiVideoComponent.ItemEditor component, int index) {
        this.component = component;
        this.index = index;
    }

    @Override
    public void onCropClick() {
        InputMultiBean bean = (InputMultiBean) component.owner.getInputBean().getMultiPath().get(index);
        Uri uri = ((UriResource) InputMultiVideoComponent.getPickedList(component.owner).get(index)).getUri();
        // A zero value on the item falls back to the parent input bean, e.g. item width 0 with
        // bean width 720 gives 720; the same rule applies to height and maxLength.
        int width = bean.width == 0 ? component.owner.getInputBean().width : bean.width;
        int height = bean.height == 0 ? component.owner.getInputBean().height : bean.height;
        int maxLength = bean.maxLength == 0 ? component.owner.getInputBean().maxLength : bean.maxLength;
        if (InputMultiVideoComponent.isVideoPath(component.owner, uri.getPath())) {
            // The pending path is stored before the crop call because the crop receives it back
            // through getPendingPath; the uri's hash and the index keep file names distinct per
            // source and item.
            InputMultiVideoComponent.setPendingPath(component.owner, VideoEditOptions.getResAbsolutePath(
                    component.owner.getConfigDir(), "/tmp_img_abc_ttt_" + uri.hashCode() + "_" + index + ".mp4"));
            InputMultiVideoComponent.cropVideoWithMask(component.owner, width, height, maxLength, uri,
                    InputMultiVideoComponent.getPendingPath(component.owner));
        } else {
            InputMultiVideoComponent.setPendingPath(component.owner, VideoEditOptions.getResAbsolutePath(
                    component.owner.getConfigDir(), "/tmp_img_abc_ttt_" + uri.hashCode() + "_" + index + ".png"));
            InputMultiVideoComponent.cropImage(component.owner, width, height, uri,
                    InputMultiVideoComponent.getPendingPath(component.owner));
        }
    }

    @Override
    public void onReplaceClick() {
        InputMultiVideoComponent.triggerSinglePick(component.owner);
    }
}
