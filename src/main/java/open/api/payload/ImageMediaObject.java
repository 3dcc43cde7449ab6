/*
 * Image media payload that keeps its list of local image paths in a Bundle under one key, reports
 * type 2 and always passes checkArgs.
 */
package open.api.payload;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.base.IMediaObject;

import java.util.ArrayList;

public class ImageMediaObject implements IMediaObject {
    public ImageMediaObject() {
    }

    @Override
    public void serialize(Bundle bundle) {
        bundle.putStringArrayList("AWEME_EXTRA_IMAGE_MESSAGE_PATH", imagePaths);
    }

    @Override
    public void unserialize(Bundle bundle) {
        // Yields null when the bundle lacks the key.
        imagePaths = bundle.getStringArrayList("AWEME_EXTRA_IMAGE_MESSAGE_PATH");
    }

    @Override
    public int type() {
        return 2;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    /**
     * 本地图片路径列表
     */
    public ArrayList<String> imagePaths;
}
