/*
 * Declares an empty public class with no fields or methods.
 */
package app.crash;

public class EmptyHolder {

}
