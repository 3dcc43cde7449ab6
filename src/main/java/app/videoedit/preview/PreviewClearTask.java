/*
 * Runnable bound to one preview fragment; when run it makes that fragment's cover view invisible
 * and then removes its drawable, so the fragment must be non-null.
 */
package app.videoedit.preview;

import android.view.View;

import com.yy.bi.videoeditor.BaseVideoPreviewFragment;

public class PreviewClearTask implements Runnable {
        public final BaseVideoPreviewFragment fragment;
        public PreviewClearTask(BaseVideoPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.coverView.setVisibility(View.INVISIBLE);
            fragment.coverView.setImageDrawable(null);
        }
    }
