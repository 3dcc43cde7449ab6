/*
 * Builds a horizontal row of text tabs from a list of music menus and calls the listener with the
 * tapped tab's menu.
 */
package com.bi.musicstore.music.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bi.musicstore.music.api.MusicStoreNavInfo;

import java.util.List;

/** Header of the featured list: one tab per music menu; a tap hands the menu to the listener. */
public class MyMusicNavExpandHeader extends HorizontalScrollView {

    public interface MusicNavClickListener {
        void onClick(MusicStoreNavInfo info);
    }

    private final LinearLayout container;
    private MusicNavClickListener listener;

    public MyMusicNavExpandHeader(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setMusicNavClickListener(MusicNavClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<MusicStoreNavInfo> navList) {
        // Each call replaces all previous tabs; a null list leaves the header empty.
        container.removeAllViews();
        if (navList == null) {
            return;
        }
        // 12dp of padding, in pixels, on every side of each tab.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (MusicStoreNavInfo info : navList) {
            TextView tab = new TextView(getContext());
            tab.setText(info.name);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            // Each click lambda captures its own menu, and the listener is read at click time, so
            // a listener set after setData still receives taps.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(info);
                }
            });
            container.addView(tab);
        }
    }
}
