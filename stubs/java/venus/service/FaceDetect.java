// Stand-in for the Venus face detector that VenusServiceImpl calls (venus.service.FaceDetect): no detector here,
// so no image has a face and there are no landmarks.
package venus.service;

import android.graphics.Bitmap;

public class FaceDetect {
    public static void prepareModel(String modelPath) {
    }

    public static boolean detectFaces(String imagePath, boolean single) {
        return false;
    }

    public static Object landmarks(Bitmap bitmap) {
        return null;
    }
}
