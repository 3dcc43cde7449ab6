/*
 * Declares an empty ViewUtils class with no members or behavior.
 */
package app.view

class ViewUtils {

}
