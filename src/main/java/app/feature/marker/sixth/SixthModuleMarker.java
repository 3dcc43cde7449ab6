/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.sixth;

public final class SixthModuleMarker {
}
