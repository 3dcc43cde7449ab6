/*
 * Sly message carrying an int index. The content argument is not stored.
 */
package c.d.h.b.message;

import tv.athena.core.sly.SlyMessage;

public final class IndexMessage implements SlyMessage {
    public final int index;


    public IndexMessage(int index, String content) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
