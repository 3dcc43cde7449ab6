package com.bi.musicstore.music.repo;

import tv.athena.core.axis.AxisProvider;

/**
 * Axis provider of {@link MusicDataRepository}: MusicDataRepositoryImpl.getInstance() casts what
 * this builds.
 */
public final class MusicDataRepository$$AxisBinder implements AxisProvider<MusicDataRepository> {
    @Override
    public MusicDataRepository buildAxisPoint(Class<MusicDataRepository> clz) {
        return new MusicDataRepositoryImpl();
    }
}
