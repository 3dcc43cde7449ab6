/*
 * Declares an empty class in the dialog package with no members.
 */
package app.dialog2;

public class DialogHelper {
}
