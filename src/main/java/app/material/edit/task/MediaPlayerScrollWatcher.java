/*
 * Fragment base class that pauses a subclass-provided media player when a scroll hides it and
 * resumes it when it shows again. pausedByScroll records that this class did the pausing, so
 * playback the user stopped is never resumed here.
 */
package app.material.edit.task;

import android.graphics.Rect;
import android.view.MotionEvent;

import app.runtime.BaseFragment2;

import com.ai.nuwa.material.edit.edit.IActivityTouchListener;
import com.ai.nuwa.material.edit.edit.IWatchActivityScroll;
import com.ai.nuwa.material.edit.edit.MaterialMediaPlayerProtocol;

/**
 * 某个页面（Fragment）的播放器或者视频编辑的素材播放器进行的滚动监听
 */
public abstract class MediaPlayerScrollWatcher extends BaseFragment2 implements IWatchActivityScroll, IActivityTouchListener {

    /**
     * 是否由滚动导致的停止播放
     */
    public boolean pausedByScroll = false;

    public boolean scrollEnabled;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns false, so touch events are not consumed unless a subclass overrides this.
     */
    @Override
    public boolean checkTouchEvent(MotionEvent event) {
        // 默认不作处理，其继承特别处理
        return false;
    }

    /**
     * Subclasses override this to supply a player; with the default null, onScroll does nothing.
     */
    public MaterialMediaPlayerProtocol getPlayerProtocol() {
        // 默认为null的实现
        return null;
    }

    @Override
    public void onScroll(int scrollY) {
        MaterialMediaPlayerProtocol playerProtocol = getPlayerProtocol();
        if (playerProtocol == null) {
            return;
        }
        Rect rect = new Rect();
        boolean fullyVisible = playerProtocol.getVisibleRect(rect);
        if (!fullyVisible) {
            try {
                // 播放器完全不可见了，暂停播放
                if (playerProtocol.isPlaying()) {
                    // Only a playing player is paused, and the flag is set only if pausePreview
                    // does not throw.
                    playerProtocol.pausePreview();
                    pausedByScroll = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (pausedByScroll) {
                // 可见且是由滚动导致暂停的，重新开启播放
                if (!playerProtocol.isPlaying()) {
                    try {
                        // The flag is cleared only after a resume succeeds, so a failed resume is
                        // tried again on the next scroll.
                        playerProtocol.resumePreview();
                        pausedByScroll = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
