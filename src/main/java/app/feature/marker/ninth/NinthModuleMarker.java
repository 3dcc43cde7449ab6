/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.ninth;

public final class NinthModuleMarker {
}
