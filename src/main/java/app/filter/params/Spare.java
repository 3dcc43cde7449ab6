/*
 * Declares another empty public class, with no members of any kind.
 */
package app.filter.params;

public class Spare
{
}
