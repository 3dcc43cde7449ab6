package com.dralavo.yyvodplayer;

import android.view.View;

/**
 * Clicks of the vod view (start button, error view, thumbnail) handed to the player.
 */
public interface IViewAction {
    void onStartClick(View view);

    void onErrorViewClick(View view);

    void onThumbClick(View view);
}
