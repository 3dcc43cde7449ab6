/*
 * Declares MiscHolder, an empty class with no members or state.
 */
package app.misc2

class MiscHolder
