// Stand-in for the DouYin open SDK (com.bytedance.sdk.open.aweme.base.IMediaObject): media (image/video paths)
// carried by a share request, written to and read from a Bundle.
package com.bytedance.sdk.open.aweme.base;

import android.os.Bundle;

public interface IMediaObject {
    void serialize(Bundle bundle);

    void unserialize(Bundle bundle);

    /** 2 image, 3 video. */
    int type();

    boolean checkArgs();
}
