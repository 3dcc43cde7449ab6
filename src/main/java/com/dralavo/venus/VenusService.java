/*
 * Declares face and image segmentation calls. The fetch and remove methods each take a source
 * Bitmap and give back a Bitmap. initVenusSegmentImage takes a model path and returns an int, and
 * processImgForVenus and getHairBmp work on raw bytes with a width and a height.
 */
package com.dralavo.venus;

import android.graphics.Bitmap;

/**
 * Face detection and segmentation (sky, head, hair, clothes, background) of images, looked up through Axis.
 */
public interface VenusService {
    boolean initVenusFaceDetectVideo();

    boolean detectFaceData(String content, String... params);

    Object getLandmarks(Bitmap bitmap);

    Bitmap fetchSky(Bitmap sourceBitmap);

    Bitmap fetchHead(Bitmap sourceBitmap);

    Bitmap fetchHair(Bitmap sourceBitmap);

    Bitmap fetchClothes(Bitmap sourceBitmap);

    Bitmap removeBackground(Bitmap sourceBitmap);

    Bitmap removeBackgroundWithMask(Bitmap sourceBitmap, boolean withoutBackground);

    int initVenusSegmentImage(String modelPath);

    Bitmap processImgForVenus(int id, int width, int height, byte[] nv21Data);

    Bitmap getHairBmp(int width, int height, byte[] data);
}
