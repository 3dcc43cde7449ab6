/*
 * Video media payload that keeps its list of local video paths in a Bundle under one key, reports
 * type 3 and always passes checkArgs.
 */
package open.api.payload;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.IMediaObject;

import java.util.ArrayList;

public class VideoMediaObject implements IMediaObject {
    public VideoMediaObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putStringArrayList("AWEME_EXTRA_VIDEO_MESSAGE_PATH", videoPaths);
    }

    @Override
    public void unserialize(Bundle bundle) {
        // Yields null when the bundle lacks the key.
        videoPaths = bundle.getStringArrayList("AWEME_EXTRA_VIDEO_MESSAGE_PATH");
    }

    @Override
    public int type() {
        return 3;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    /**
     * 本地视频路径列表
     */
    public ArrayList<String> videoPaths;

}
