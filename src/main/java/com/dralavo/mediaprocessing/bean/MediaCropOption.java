package com.dralavo.mediaprocessing.bean;

import java.io.Serializable;

/**
 * Crop settings for one picked image; MediaPickerImpl copies them one to one into the picker's
 * CropOption. -1 leaves aspect and output size free, as in that CropOption.
 */
public class MediaCropOption implements Serializable {
    public int aspectX = -1;
    public int aspectY = -1;
    public int outputX = -1;
    public int outputY = -1;
    public String maskFilePath;
    public int maxLength;
    public int aspectRatioType;
}
