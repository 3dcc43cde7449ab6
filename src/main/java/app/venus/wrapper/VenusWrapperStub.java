/*
 * Declares an empty public class with no fields or methods.
 */
package app.venus.wrapper;

public class VenusWrapperStub {
}
