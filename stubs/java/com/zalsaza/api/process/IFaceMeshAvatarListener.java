// Stand-in for the media SDK's face-mesh avatar callback: called when the avatar effect starts to render.
package com.zalsaza.api.process;

public interface IFaceMeshAvatarListener {
    void onRenderStart();
}
