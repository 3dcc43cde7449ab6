/*
 * A processing step for image inputs. When an image is chosen, the step deletes the derived
 * "_mask" file next to the input's resource. If the input declares a mask, it also rewrites the
 * resource in place as a PNG with transparent areas flattened onto black. Every path ends in
 * forwardToNext, including decode or write failures, which are only printed. resDir must be set
 * before process is called.
 */
package app.videoedit.input;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import c.k.b.util.FileUtil2;

import com.ai.nuwa.common.api.bean.InputBean;
import com.yy.bi.videoeditor.bean.VideoEditOptions;
import com.yy.bi.videoeditor.component.OnHandleListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class InputMaskHandler extends EditHandler<ImageInputComponent> {

  public String resDir;

  @Override public void process(@NonNull ImageInputComponent component, OnHandleListener listener) {
    InputBean inputBean = component.getInputBean();
    if (component.getImageUri() == null) {
      forwardToNext(component, listener);
      return;
    }
    final String sourcePath = VideoEditOptions.getResAbsolutePath(resDir, inputBean.path);
    final String targetPath = VideoEditOptions.getResAbsolutePath(resDir, getMaskPath(inputBean.path));
    if (sourcePath == null || targetPath == null) {
      forwardToNext(component, listener);
      return;
    }
    // The derived file is removed whether or not a mask is declared.
    FileUtil2.deleteFile(targetPath);
    if (inputBean.mask != null) {
      // 透明区域填充黑色背景后覆盖原图
      try (FileInputStream in = new FileInputStream(new File(sourcePath))) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        // Pixels with any transparency are blended over black, so the rewritten PNG ends up fully
        // opaque.
        bitmap = fillBackground(bitmap, Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(sourcePath)) {
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
          out.flush();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    forwardToNext(component, listener);
  }

  /**
   * "_mask" goes before the last dot: "a/b.png" becomes "a/b_mask.png". With no dot, or a dot only
   * at index 0, it is appended: "clip" becomes "clip_mask" and ".png" becomes ".png_mask".
   */
  public final String getMaskPath(String inputPath) {
    if (inputPath == null) {
      return "_mask";
    }
    int idx = inputPath.lastIndexOf('.');
    if (idx <= 0) {
      return inputPath + "_mask";
    } else {
      return inputPath.substring(0, idx)
          + "_mask"
          + inputPath.substring(idx);
    }
  }

  public final Bitmap fillBackground(Bitmap image, int backgroundColor) {
    // The result has the same size as the source and is always ARGB_8888, whatever the source
    // config is.
    Bitmap targetBitmap =
        Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(targetBitmap);
    canvas.drawColor(backgroundColor);

    canvas.drawBitmap(image, 0, 0, new Paint());
    return targetBitmap;
  }
}
