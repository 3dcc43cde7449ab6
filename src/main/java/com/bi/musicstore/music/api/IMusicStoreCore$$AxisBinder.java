/*
 * Axis provider for IMusicStoreCore: each buildAxisPoint call returns a new MusicStoreCoreImpl and
 * ignores the class argument.
 */
package com.bi.musicstore.music.api;

import app.music.store.core.impl.MusicStoreCoreImpl;

import tv.athena.core.axis.AxisProvider;

/**
 * 描述：implementation of {@link IMusicStoreCore} axis provider
 * <p>
 */
public final class IMusicStoreCore$$AxisBinder implements AxisProvider<IMusicStoreCore> {
    @Override
    public IMusicStoreCore buildAxisPoint(Class<IMusicStoreCore> clz) {
        return new MusicStoreCoreImpl();
    }
}
