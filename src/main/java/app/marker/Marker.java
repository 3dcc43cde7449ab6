/*
 * A final class with no members; it holds no state and has no behavior.
 */
package app.marker;

public final class Marker {
}
