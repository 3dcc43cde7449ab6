/*
 * Hands the axis framework a new UploadedMusicServiceImpl on each build call; the class argument
 * is not read.
 */
package com.bi.musicstore.music.api;

import app.music.store.upload.UploadedMusicServiceImpl;

import tv.athena.core.axis.AxisProvider;

/**
 * Axis provider of {@link IUploadedMusicService}.
 */
public final class IUploadedMusicService$$AxisBinder implements AxisProvider<IUploadedMusicService> {
    @Override
    public IUploadedMusicService buildAxisPoint(Class<IUploadedMusicService> clz) {
        return new UploadedMusicServiceImpl();
    }
}
