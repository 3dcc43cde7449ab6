// Stand-in for the media SDK's per-frame info request (com.zalsaza.api.videorecord): the renderer asks
// for extra data (such as the music spectrum) of each frame it draws.
package com.zalsaza.api.videorecord;

import com.zalsaza.ymrmodel.MediaSampleExtraInfo;

public interface IMediaInfoRequireListener {
    void onRequireMediaInfo(MediaSampleExtraInfo info);

    void onRequireMediaInfo(MediaSampleExtraInfo info, long ptsMs);
}
