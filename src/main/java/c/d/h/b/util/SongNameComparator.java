/*
 * Sorts paths numerically rather than as text, so .../9.mp3 comes before .../10.mp3.
 */
package c.d.h.b.util;

import java.util.Comparator;

/**
 * Orders paths by the number in their file name.
 */
public final class SongNameComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        int slashO1 = o1.lastIndexOf("/");
        // A name with no dot after the last slash, or with non-digits before that dot, throws
        // instead of comparing.
        String numStr = o1.substring(slashO1 + 1, o1.indexOf(".", slashO1 + 1));
        int slashO2 = o2.lastIndexOf("/");
        String numStr2 = o2.substring(slashO2 + 1, o2.indexOf(".", slashO2 + 1));
        return Integer.compare(Integer.parseInt(numStr), Integer.parseInt(numStr2));
    }
}
