/*
 * Declares an empty public class that has no fields or methods.
 */
package app.filter.params;

public class Reserved
{
}
