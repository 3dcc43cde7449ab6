/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.seventh;

public final class SeventhModuleMarker {
}
