/*
 * Handles the replace and crop actions of the pop window for one item of a smart video input. Crop
 * picks the item's size and maximum length from its multiPath entry, falling back to the input's
 * values where an entry is missing or zero. It then sets a per-item output path and starts the
 * video cropper. Replace hands off to the component.
 */
package app.videoedit.input;

import android.net.Uri;

import com.ai.nuwa.common.api.bean.InputMultiBean;
import com.dralavo.mediaprocessing.bean.UriResource;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.InputSmartVideoComponent;
import com.yy.bi.videoeditor.widget.ImagePopWindow;

import java.util.List;

public class SmartVideoClickListener implements ImagePopWindow.OnImgPopWindowClickListener {
  public final InputSmartVideoComponent.SmartVideoItem holder;
  public final int currentPos;

  public SmartVideoClickListener(InputSmartVideoComponent.SmartVideoItem holder,
      int currentPos) {
    this.holder = holder;
    this.currentPos = currentPos;
  }

  @Override public void onCropClick() {
    List<UriResource> resources = InputSmartVideoComponent.getResourceList(holder.component);
    Uri uri = resources.get(currentPos).getUri();
    InputMultiBean multiBean;

    // Items beyond the configured entries get a bean with zero size and length, so all three
    // input-level fallbacks apply.
    if (holder.component.getInputBean().getMultiPath().size() > currentPos) {
      multiBean = holder.component.getInputBean().getMultiPath().get(currentPos);
    } else {
      multiBean = new InputMultiBean(uri.getPath(), 0, 0, true, "", 0, 3);
    }

    // The name combines the uri's hash and the item position, e.g. position 2 gives
    // "…_<hash>_2.mp4", so re-cropping the same video in the same slot reuses the file.
    InputSmartVideoComponent.setCropOutputPath(holder.component,
        VideoEditOptions.getResAbsolutePath(
            holder.component.getInputKey(),
            "/tmp_img_abc_ttt_" + uri.hashCode() + "_" + currentPos + ".mp4"));
    // A zero on the item means unset, and the input's value is used instead.
    int cropWidth = multiBean.width == 0 ? holder.component.getInputBean().width : multiBean.width;
    int cropHeight =
        multiBean.height == 0 ? holder.component.getInputBean().height : multiBean.height;
    int maxLength =
        multiBean.maxLength == 0 ? holder.component.getInputBean().maxLength : multiBean.maxLength;
    InputSmartVideoComponent.startVideoCrop(holder.component, cropWidth, cropHeight, maxLength, uri,
        InputSmartVideoComponent.getCropOutputPath(holder.component));
  }

  @Override public void onReplaceClick() {
    InputSmartVideoComponent.replaceVideo(holder.component);
  }
}
