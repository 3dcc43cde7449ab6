/*
 * Declares a class with no members, so it holds no behavior.
 */
package app.dialog

class DialogHelper {
}
