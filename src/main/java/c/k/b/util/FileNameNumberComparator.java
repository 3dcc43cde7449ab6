package c.k.b.util;

import java.util.Comparator;

public final class FileNameNumberComparator implements Comparator<String> {


    @Override
    public int compare(String p1, String p2) {
        // Orders by the integer between the last slash and the first dot after it, so "a/10.png" sorts after
        // "a/9.png".
        String name1 = p1.substring((p1.lastIndexOf("/") + 1), p1.indexOf(".", p1.lastIndexOf("/") + 1));
        String name2 = p2.substring((p2.lastIndexOf("/") + 1), p2.indexOf(".", p2.lastIndexOf("/") + 1));
        return Integer.compare(Integer.parseInt(name1), Integer.parseInt(name2));
    }
}
