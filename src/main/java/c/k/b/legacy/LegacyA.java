/*
 * Empty public class that declares no fields, methods or constructors.
 */
package c.k.b.legacy;

public class LegacyA {

}
