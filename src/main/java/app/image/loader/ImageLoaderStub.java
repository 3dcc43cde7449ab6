/*
 * Declares an empty class with no fields or behavior.
 */
package app.image.loader;

public class ImageLoaderStub{
}
