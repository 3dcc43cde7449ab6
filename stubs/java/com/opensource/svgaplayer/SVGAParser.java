// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): only its parse-result callback, which callers
// implement (no caller starts a parse).
package com.opensource.svgaplayer;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
