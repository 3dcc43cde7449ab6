/*
 * Memberless marker annotation with default, class-file retention.
 */
package app.preload.marker;

public @interface PreloadMarker {
}
