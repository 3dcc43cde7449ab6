/*
 * Fragment base class that tells a subclass-provided IVideoScrollPlay when its play view leaves or
 * re-enters the screen during activity scrolling. It uses View.getGlobalVisibleRect, which returns
 * false when no part of the view is visible.
 */
package app.material.edit.task;

import android.graphics.Rect;
import android.view.View;

import app.runtime.BaseFragment2;

import com.ai.nuwa.material.edit.bean.IVideoScrollPlay;
import com.ai.nuwa.material.edit.edit.IWatchActivityScroll;

/**
 * 某个页面（Fragment）的播放器或者视频编辑的素材播放器进行的滚动监听
 */
public abstract class ScrollPlayWatcher extends BaseFragment2 implements IWatchActivityScroll {

    /**
     * 是否由滚动导致的停止播放
     */
    public boolean pausedByScroll = false;

    @Override
    public void onScroll(int scrollY) {

        IVideoScrollPlay iVideoScrollPlay = getScrollPlay();
        if (iVideoScrollPlay == null){
            return;
        }

        Rect rect = new Rect();
        View playView = iVideoScrollPlay.playView();
        if(playView == null) {
            return;
        }
        boolean visible = playView.getGlobalVisibleRect(rect);
        // While hidden, onInVisible is called on every scroll event, not only the first; onVisible
        // is called once on return because the flag is then cleared. A throwing callback leaves
        // the flag unchanged.
        if (!visible) {
            try {
                // 播放器完全不可见了，暂停播放
                iVideoScrollPlay.onInVisible();
                pausedByScroll = true;
            } catch (Exception e) {
                // ignore
            }
        } else {
            if (pausedByScroll){
                try {
                    iVideoScrollPlay.onVisible();
                    pausedByScroll = false;

                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * The default null makes onScroll a no-op; subclasses override it.
     */
    public IVideoScrollPlay getScrollPlay() {
        return null;
    }
}
