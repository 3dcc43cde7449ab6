/*
 * Serializable record of one file. copy returns a new object with the same field values, and
 * createImageTypeLocalResource fills an image record from a File.
 */
package com.yy.bimodule.resourceselector.resource.loader;

import java.io.File;
import java.io.Serializable;

/**
 * One picked or pickable file. type 1 is an image, 2 a video.
 */
public class LocalResource implements Serializable {
    public String path;
    public int type;
    public String mimeType;
    public long fileLength;
    public long dateAdded;
    public long durationMs;

    public LocalResource copy() {
        LocalResource resource = new LocalResource();
        resource.path = path;
        resource.type = type;
        resource.mimeType = mimeType;
        resource.fileLength = fileLength;
        resource.dateAdded = dateAdded;
        resource.durationMs = durationMs;
        return resource;
    }

    public static LocalResource createImageTypeLocalResource(File file) {
        LocalResource resource = new LocalResource();
        resource.type = 1;
        resource.path = file.getAbsolutePath();
        String name = file.getName().toLowerCase();
        // A name ending in "png" in any case gets image/png; every other name gets image/jpeg.
        resource.mimeType = name.endsWith("png") ? "image/png" : "image/jpeg";
        // For a missing file File.length and lastModified return 0; durationMs stays 0 for images.
        resource.fileLength = file.length();
        resource.dateAdded = file.lastModified();
        return resource;
    }

    @Override
    public String toString() {
        // Gives the path, so lists of resources print as their paths.
        return path;
    }
}
