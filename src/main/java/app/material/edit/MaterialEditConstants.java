/*
 * Declares an empty class with no fields or methods of its own.
 */
package app.material.edit;

public final class MaterialEditConstants {
}
