/*
 * Runnable bound to one preview fragment that, when run, calls updatePlayControls(false) on it;
 * the fragment must be non-null.
 */
package app.videoedit.preview;

import com.yy.bi.videoeditor.BaseVideoPreviewFragment;

public class PreviewHideTask implements Runnable {
        public final BaseVideoPreviewFragment fragment;
        public PreviewHideTask(BaseVideoPreviewFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.updatePlayControls(false);
        }
    }
