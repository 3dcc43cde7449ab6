package app.videoedit.reserved;

/**
 * Empty placeholder class.
 */
public final class ReservedMarker {
}
