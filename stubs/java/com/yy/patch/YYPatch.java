// Stand-in for the native bsdiff patch library (com.yy.patch.YYPatch), a JNI engine that can't be
// had here. Without it no patch can be applied: patch() leaves no output and returns -1, and the
// update flow falls back to downloading the whole package.
package com.yy.patch;

import java.io.File;

public class YYPatch {
    public static int patch(String oldFilePath, String newFilePath, String patchFilePath) {
        new File(newFilePath).delete();
        return -1;
    }
}
