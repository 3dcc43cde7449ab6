/*
 * Sly message carrying a clip's start, duration and file size.
 */
package app.music.list;

import tv.athena.core.sly.SlyMessage;

public class ClipState implements SlyMessage {

    public int clipStart;

    public int clipDuration;

    public long fileSize;

}
