/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.fourth;

public final class FourthModuleMarker {
}
