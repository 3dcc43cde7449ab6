package com.dralavo.yyvodplayer.config;

/**
 * Player options beyond the SDK config: display mode, cache time (ms), full view.
 */
public interface IPlayerExtConfig {
    int getDisplayMode();

    int getCacheTime();

    boolean getFullViewMode();
}
