/*
 * Sly message whose constructor keeps nothing, so only its type is carried.
 */
package c.d.h.b.message;

import tv.athena.core.sly.SlyMessage;

public final class TextMessage implements SlyMessage {
    public TextMessage(String content) {

    }
}
