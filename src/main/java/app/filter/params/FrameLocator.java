/*
 * Finds the key frame whose timestamp lies within 40 of a requested time, using a binary search
 * that needs keyFrames sorted by ascending timestamp.
 */
package app.filter.params;

import java.util.List;

public class FrameLocator
{
    public List<NearestFrameLocator.Frame> keyFrames;

    public FrameLocator.Match locateIndex(long timestamp)
    {
        FrameLocator.Match match = new FrameLocator.Match();
        int min = 0, max = keyFrames.size();
        while (min < max)
        {
            int mid = (min + max) / 2;
            if (timestamp < keyFrames.get(mid).timestamp)
            {
                max = mid;
            }
            else
            {
                min = mid + 1;
            }
        }
        // min is the first frame later than the target; it is tried before the one before it, so
        // frames 0 and 100 with target 30 give 70 at index 1, then 30 at index 0, which matches.
        // Unmatched results keep this index, not -1.
        match.index = min;
        if (match.index < keyFrames.size() && Math.abs(
                keyFrames.get(match.index).timestamp - timestamp) < 40)
        {
            match.found = true;
        }
        else if (match.index > 0 && Math.abs(keyFrames.get(match.index - 1).timestamp - timestamp) < 40)
        {
            match.found = true;
            match.index -= 1;
        }
        return match;
    }
    public static class Match
    {
        public boolean found = false;
        public int index = -1;
    }
}
