/*
 * Declares an empty class: no fields or methods are defined here.
 */
package app.imageloader;

public final class ImageLoaderConstants {
}
