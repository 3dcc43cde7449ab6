/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.eighth;

public final class EighthModuleMarker {
}
