package c.k.b.util;

/**
 * Declares no fields or methods, so nothing depends on its contents.
 */
public class ReservedZeroA {
}
