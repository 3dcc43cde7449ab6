package app.ui.util.extra

/**
 * Stub
 *
 */
internal class EmptyHolder {
}
