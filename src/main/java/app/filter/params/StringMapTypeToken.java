/*
 * Gson type token that captures HashMap<String, String> for generic deserialization.
 */
package app.filter.params;

import java.util.HashMap;

public final class StringMapTypeToken extends com.google.gson.reflect.TypeToken<HashMap<String, String>> {}
