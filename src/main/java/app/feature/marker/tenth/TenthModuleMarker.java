/*
 * Declares an empty final class with no fields or methods.
 */
package app.feature.marker.tenth;

public final class TenthModuleMarker {
}
