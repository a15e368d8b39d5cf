// Stand-in for SVGAPlayer (not served here): parses to an empty animation and draws nothing.
package com.opensource.svgaplayer;

import java.io.File;

public class SVGAVideoEntity {
    private final File mCacheDir;

    SVGAVideoEntity(File cacheDir) {
        mCacheDir = cacheDir;
    }
}
