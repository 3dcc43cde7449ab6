/*
 * Declares an empty final class with no members or constants.
 */
package app.config2;

public final class AppConstants {
}
