/*
 * Sly message carrying a single boolean, which is readable either as a field or through the
 * getter.
 */
package c.d.h.b.message;

import tv.athena.core.sly.SlyMessage;

public final class FlagMessage implements SlyMessage {
    public final boolean flag;

    public FlagMessage(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
