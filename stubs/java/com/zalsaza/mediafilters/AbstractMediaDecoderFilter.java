// Stand-in for the media SDK's base of decoder filters (com.zalsaza.mediafilters.AbstractMediaDecoderFilter): keeps
// the media format the decoder was set up with; subclasses decode frames.
package com.zalsaza.mediafilters;

import android.media.MediaFormat;

public abstract class AbstractMediaDecoderFilter extends AbstractYYMediaFilter {
    public MediaFormat mMediaFormat;

    public void initDecoder(MediaFormat format) {
        mMediaFormat = format;
    }

    public abstract void decodeFrame();

    public void releaseDecoder() {
        mMediaFormat = null;
    }
}
