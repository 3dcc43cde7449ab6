package media.config;

/**
 * Empty marker class.
 */
public class ConfigMarkerA {
}
