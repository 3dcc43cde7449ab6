/*
 * Declares an empty internal singleton object with no members.
 */
package app.bootstrap2

internal object Bootstrap
