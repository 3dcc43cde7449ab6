/*
 * Another final class with no members, carrying no state or behavior.
 */
package app.sentinel;

public final class Sentinel {
}
