/*
 * Declares a final class in the player package with no members.
 */
package app.player;

public final class PlayerConstants {
}
