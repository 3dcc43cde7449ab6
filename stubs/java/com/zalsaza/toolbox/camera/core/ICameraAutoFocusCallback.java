// Stand-in for the media SDK's auto-focus listener (com.zalsaza.toolbox.camera.core.ICameraAutoFocusCallback):
// the app's camera devices only hold it.
package com.zalsaza.toolbox.camera.core;

public interface ICameraAutoFocusCallback {
}
