/*
 * Sly message with no fields, so only its type is carried.
 */
package c.d.h.b.message;

import tv.athena.core.sly.SlyMessage;

public final class EmptyMessage implements SlyMessage {

    public EmptyMessage() {

    }
}
