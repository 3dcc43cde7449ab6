package app.videoedit.unused;

/**
 * Empty placeholder class.
 */
public final class PlaceholderMarker {
}
