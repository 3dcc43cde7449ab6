/*
 * A serializable result of a video crop, holding the output path, frame size and duration in
 * milliseconds.
 */
package com.dralavo.mediaprocessing.bean;

import java.io.Serializable;

public class VideoCropResult implements Serializable {
    public String outputPath;

    public int width;

    public int height;

    public long durationMs;
}
