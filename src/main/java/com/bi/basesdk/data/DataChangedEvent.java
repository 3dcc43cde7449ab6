/*
 * Declares an empty bus message that marks a data change, with a nested enum for a put or a
 * removal.
 */
package com.bi.basesdk.data;

import tv.athena.core.sly.SlyMessage;

/**
 * 数据改变的event
 */
public class DataChangedEvent implements SlyMessage {
    public enum State {
        PUT, REMOVE
    }
}
