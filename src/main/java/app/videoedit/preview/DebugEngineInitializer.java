/*
 * Builds a Gson that serializes only exposed fields once, at class load, and keeps no reference to
 * it.
 */
package app.videoedit.preview;

import com.google.gson.GsonBuilder;

public class DebugEngineInitializer {
	static {
		new GsonBuilder().excludeFieldsWithoutExposeAnnotation().disableInnerClassSerialization().create();
	}
}
