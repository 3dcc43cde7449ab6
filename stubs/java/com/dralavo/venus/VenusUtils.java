// Stand-in for the Venus SDK's model helper (com.dralavo.venus.VenusUtils): no Venus engine or model files here.
// Model paths lie under the app's files folder; loading reports whether the model file is there; video face
// detection can't be started.
package com.dralavo.venus;

import android.content.Context;

import java.io.File;

public class VenusUtils {
    public static boolean initFaceDetectVideo() {
        return false;
    }

    public static String getModelPath(Context context, String name) {
        return new File(new File(context.getFilesDir(), "venus"), name).getAbsolutePath();
    }

    public static boolean loadModel(Context context, String name, String modelPath) {
        return modelPath != null && new File(modelPath).exists();
    }
}
