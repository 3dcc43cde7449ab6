// Stand-in for the media SDK's TakePictureConfig (com.zalsaza.api.config): how the picture size is chosen, either
// a wanted width x height, or the largest size of a given aspect ratio (width / height).
package com.zalsaza.api.config;

public class TakePictureConfig {
    public enum ResolutionSetType { SET_RESOLUTION, SET_ASPECT_RATIO }

    public ResolutionSetType resolutionSetType = ResolutionSetType.SET_ASPECT_RATIO;
    public float aspectRatio;
    public int width;
    public int height;
}
