/*
 * One page of music-list results: the musicInfoViews items plus the paging fields nextCursor,
 * cursor and isEnd. The two getters flatten the items into new lists, and both go through
 * MusicInfoView.getMusic, which writes each item's collected flag.
 */
package com.bi.musicstore.music.api;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Keep
public class MusicListData {
    public List<MusicInfoView> musicInfoViews;
    public long nextCursor;
    public String cursor;
    public boolean isEnd;

    /**
     * Skips null views and views without music; a null musicInfoViews yields
     * Collections.emptyList(), which is immutable, so adding to it throws.
     */
    public List<MusicInfo> getMusicInfoList() {
        if (musicInfoViews != null) {
            final List<MusicInfo> musicInfoList = new ArrayList<MusicInfo>(musicInfoViews.size());
            for (MusicInfoView musicInfoView : musicInfoViews) {
                if (musicInfoView != null && musicInfoView.biuMusicView != null) {
                    musicInfoList.add(musicInfoView.getMusic().generateMusicInfo());
                }
            }
            return musicInfoList;
        }
        return Collections.emptyList();
    }


    /**
     * Skips only null views, so a view whose biuMusicView is null adds a null entry.
     */
    public List<MusicStoreInfoData> getMusicList() {
        if (musicInfoViews != null) {
            final List<MusicStoreInfoData> musicInfoList = new ArrayList<MusicStoreInfoData>(musicInfoViews.size());
            for (MusicInfoView musicInfoView : musicInfoViews) {
                if (musicInfoView != null) {
                    musicInfoList.add(musicInfoView.getMusic());
                }
            }
            return musicInfoList;
        }
        return Collections.emptyList();
    }

    @Keep
    public static class MusicInfoView {
        public boolean isCollection;
        public MusicStoreInfoData biuMusicView;

        public MusicInfoView(boolean isCollection, MusicStoreInfoData biuMusicView) {
            this.isCollection = isCollection;
            this.biuMusicView = biuMusicView;
        }

        /**
         * Writes isCollection into biuMusicView.isCollected (true gives 1, false gives 0) on every
         * call, so the item always matches its wrapper.
         */
        public MusicStoreInfoData getMusic() {
            if (biuMusicView != null) {
                biuMusicView.isCollected = isCollection ? 1 : 0;
            }
            return biuMusicView;
        }

        public long getMusicId() {
            // Returns 0 when the view has no music.
            return biuMusicView != null ? biuMusicView.id : 0;
        }
    }
}
