/*
 * Declares an empty class with no fields, constructors or methods.
 */
package app.misc;

public class EmptyHolder {
}
