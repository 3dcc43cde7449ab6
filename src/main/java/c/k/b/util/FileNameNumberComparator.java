package c.k.b.util;

import java.util.Comparator;

public final class FileNameNumberComparator implements Comparator<String> {


    @Override
    public int compare(String p1, String p2) {
        // Orders by the integer between the last slash and first dot, so "a/10.png" sorts after
        // "a/9.png".
        String name1 = p1.substring((p1.lastIndexOf("/") + 1), p1.indexOf("."));
        String name2 = p2.substring((p2.lastIndexOf("/") + 1), p2.indexOf("."));
        if (Integer.parseInt(name1) > Integer.parseInt(name2))
            return 1;
        return -1;
    }
}
