/*
 * Declares an internal class with no members, state or behavior.
 */
package app.support.util

internal class EmptyHolder
