/*
 * Glide request listener that, when a frame bitmap loads, passes it to the seek bar's frame
 * holder. The holder places it using startIndex, columnX, rowY and frameSize. All of these fields
 * must be set before the request starts.
 */
package app.video.frame;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bi.baseui.videoseekbar.VideoFrameSeekBar;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class VideoFrameLoader implements RequestListener<Bitmap> {
    public VideoFrameSeekBar seekBar;
    public int frameSize;
    public int columnX;
    public int rowY;
    public int startIndex;

    public VideoFrameLoader() {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its usual failure handling.
        return false;
    }


    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        VideoFrameSeekBar.getFrameHolder(this.seekBar).setFrame(this.startIndex,columnX,rowY,bitmap,frameSize);
        // Returning false lets Glide also deliver the bitmap to its target as usual.
        return false;
    }
}
