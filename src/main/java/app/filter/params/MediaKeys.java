/*
 * Holds a schema version number and two key-name string constants.
 */
package app.filter.params;

public class MediaKeys
{
    public static int schemaVersion = 1;
    public static String idKey = "id";
    public static String soundFileKey = "soundFile";
}
