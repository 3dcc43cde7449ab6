/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.fifth;

public final class FifthModuleMarker {
}
