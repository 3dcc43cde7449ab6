/*
 * Declares an empty final class with no members.
 */
package open.api;

public final class OpenApi {
}
