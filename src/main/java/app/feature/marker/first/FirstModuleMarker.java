/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.first;

public final class FirstModuleMarker {
}
