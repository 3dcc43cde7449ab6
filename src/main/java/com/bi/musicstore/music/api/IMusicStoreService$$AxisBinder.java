/*
 * Axis provider for IMusicStoreService: each buildAxisPoint call returns a new
 * MusicStoreApiService and ignores the class argument.
 */
package com.bi.musicstore.music.api;

import com.bi.musicstore.music.MusicStoreApiService;

import tv.athena.core.axis.AxisProvider;

/**
 * 描述：implementation of {@link IMusicStoreService} axis provider
 * <p>
 */
public final class IMusicStoreService$$AxisBinder implements AxisProvider<IMusicStoreService> {
    @Override
    public IMusicStoreService buildAxisPoint(Class<IMusicStoreService> clz) {
        return new MusicStoreApiService();
    }
}
