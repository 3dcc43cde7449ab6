package app.videoedit.preview;

/**
 * Empty placeholder class.
 */
public final class PlaceholderHolder {
}
