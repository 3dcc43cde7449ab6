/*
 * Declares Bootstrap, an internal singleton object with no members or behavior of its own.
 */
package app.bootstrap

internal object Bootstrap
