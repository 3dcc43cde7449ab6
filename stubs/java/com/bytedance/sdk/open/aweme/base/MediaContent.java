// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.base.MediaContent): the media of a share request.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

/**
 * Bundles the media type, then the media's own fields; nothing when unset.
 */
public class MediaContent {
    static final String KEY_MEDIA_TYPE = "_aweme_params_media_type";

    public IMediaObject mMediaObject;

    public MediaContent() {
    }

    public MediaContent(IMediaObject mediaObject) {
        mMediaObject = mediaObject;
    }

    public boolean checkArgs() {
        return mMediaObject != null && mMediaObject.checkArgs();
    }

    public void toBundle(Bundle bundle) {
        if (mMediaObject != null) {
            bundle.putInt(KEY_MEDIA_TYPE, mMediaObject.type());
            mMediaObject.serialize(bundle);
        }
    }
}
