package app.videoedit.preview;

import c.j.d.d_2;

public class DebugEngineInitializer {
	static {
		// Runs once, when this class is first loaded; the result of the chain is discarded.
		new d_2().b().e().a();
	}
}
