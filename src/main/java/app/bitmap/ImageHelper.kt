/*
 * Declares an empty ImageHelper class with no members or behavior.
 */
package app.bitmap

class ImageHelper {

}
