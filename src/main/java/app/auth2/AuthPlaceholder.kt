/*
 * Declares an empty internal class with no members or behavior.
 */
package app.auth2

internal class AuthPlaceholder
