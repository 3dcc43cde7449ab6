/*
 * Callback for a parse: the list of MusicStoreNavInfo on success, or an error code and text on
 * failure.
 */
package com.bi.musicstore.music.core;

import com.bi.musicstore.music.api.MusicStoreNavInfo;

import java.util.List;

public interface IMusicStoreParseListener {
    void onParseResult(List<MusicStoreNavInfo> result);

    void onParseError(int errorCode, String errorInfo);
}
