/*
 * Declares an empty class in the tabs package with no members.
 */
package app.tabs;

public class TabHolder {
}
