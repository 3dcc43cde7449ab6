/*
 * Dialog confirm callback that asks the lyric editor screen to load a random lyric once the user
 * confirms.
 */
package app.videoedit.input;

import com.bi.baseui.dialog.ConfirmDialog;
import com.yy.bi.videoeditor.component.InputLyricActivity;

public class LyricConfirmListener implements ConfirmDialog.Builder.ConfirmCallback {

    public final InputLyricActivity activity;

    public LyricConfirmListener(InputLyricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.loadRandomLyric();
    }
}
