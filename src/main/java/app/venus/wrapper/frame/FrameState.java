/*
 * Groups an OrangeFilter frame data reference with two pairs of float coordinate arrays, their
 * counts and an extra state value; reset sets every field back to null or zero.
 */
package app.venus.wrapper.frame;

import com.orangefilter.OrangeFilter;

public class FrameState {
    public OrangeFilter.OF_FrameData frameData;
    public float[][] coordsFirst = null;
    public float[][] coordsSecond = null;
    public int coordCount = 0;
    public float[][] extraFirst = null;
    public float[][] extraSecond = null;
    public int extraCount = 0;
    public int extraState = 0;

    public void reset() {
        frameData = null;
        coordsFirst = null;
        coordsSecond = null;
        coordCount = 0;

        extraFirst = null;
        extraSecond = null;

        extraCount = 0;
        extraState = 0;
    }
}
