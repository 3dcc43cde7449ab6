package app.factory;

/**
 * Made once by the player pool; the pool's players come from YYPlayerProtocol.Factory.
 */
public class PlayerFactory {
}
