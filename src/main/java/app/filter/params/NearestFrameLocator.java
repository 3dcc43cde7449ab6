/*
 * Finds the frame nearest a target time by binary search over frames, which must be sorted by
 * ascending timestamp, and accepts it only when the gap is below the caller's threshold. Frame
 * holds a byte payload with width, height and timestamp, and FrameLocator searches lists of it
 * too.
 */
package app.filter.params;

import java.util.List;

public class NearestFrameLocator
{
    public List<Frame> frames;

    public NearestFrameLocator.LookupResult findFrameWithin(long timestamp, int threshold)
    {
        NearestFrameLocator.LookupResult result = new NearestFrameLocator.LookupResult();
        int min = 0, max = frames.size();
        while (min < max)
        {
            int mid = (min + max) / 2;
            if (timestamp < frames.get(mid).timestamp)
            {
                max = mid;
            }
            else
            {
                min = mid + 1;
            }
        }
        result.index = min;

        long diff1 = Long.MAX_VALUE;
        // With no neighbor on either side, diff is Integer.MAX_VALUE, which is never below an int
        // threshold, so found stays false.
        long diff2 = Integer.MAX_VALUE;

        if (result.index < frames.size())
        {
            diff1 = Math.abs(frames.get(result.index).timestamp - timestamp);
        }
        if (result.index > 0)
        {
            diff2 = Math.abs(frames.get(result.index - 1).timestamp - timestamp);
        }

        long diff = Math.min(diff1, diff2);
        if (diff < threshold)
        {
            result.found = true;
            // On a tie the later frame wins: frames 0 and 100 with target 50 give 50 both ways,
            // and the index stays at 1.
            if (diff2 < diff1)
            {
                result.index -= 1;
            }
        }
        return result;
    }

    public static class Frame
    {
        public byte[] data;

        public int width;

        public int height;

        public long timestamp;
    }

    public static class LookupResult
    {
        public boolean found = false;
        public int index = -1;
    }
}
