/*
 * Declares PrefTag, an empty class with no members or state.
 */
package app.cache4

class PrefTag
