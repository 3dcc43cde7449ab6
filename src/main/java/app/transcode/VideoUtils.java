/*
 * Video helpers that grab one frame from a file and compute the centred region of a source frame
 * that matches a target aspect ratio.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import c.k.b.util.LogUtil;

import com.yy.bi.videoeditor.bean.VideoTransitionBean;

public class VideoUtils {
    public static Bitmap extractFrame(String path) {
        // Returns null for a null or empty path or when the retriever fails; the finally block
        // releases the retriever on the error path too.
        if (path != null && path.length() > 0) {
            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                Bitmap bmp = retriever.getFrameAtTime();
                retriever.release();
                return bmp;
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (retriever != null) {
                        retriever.release();
                    }
                } catch (Exception ex) {
                    LogUtil.log("VeVideoUtils", ex.toString());
                }
            }
        }
        return null;

    }

    /**
     * Trims the source evenly on its longer side: 1920x1080 into a 1080x1080 target gives sx =
     * (1920 - 1080) / 2 = 420 and values 420, 0, 1500, 1080, while a 1080x1920 source gives sy =
     * 420 and values 0, 420, 1080, 1500.
     */
    public static VideoTransitionBean.GLRect computeFitRect(float src_w, float src_h, float target_w, float target_h) {

        float targetRatio = target_w / target_h;

        float srcRatio = src_w / src_h;

        if (srcRatio < targetRatio) //相对宽
        {
            double sy = (src_h - src_w * target_h / target_w) / 2.f;
            return new VideoTransitionBean.GLRect(0, sy, src_w, src_h - sy);
        } else //相对高
        {
            double sx = (src_w - src_h * target_w / target_h) / 2.f;
            return new VideoTransitionBean.GLRect(sx, 0, src_w - sx, src_h);
        }

    }
}
