package app.internal2

/**
 * Stub
 *
 */
internal class StubHolder {
}
