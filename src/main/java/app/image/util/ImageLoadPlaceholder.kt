/*
 * Declares an internal class with no members, constructor arguments or state.
 */
package app.image.util

internal class ImageLoadPlaceholder
