// Stand-in for SVGAPlayer (not served here): parses to an empty animation and draws nothing.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SVGAParser {
    public SVGAParser(Context context) {
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        // onComplete is called at once on the caller's thread and onError never is; the library
        // parses in the background and reports on the main thread.
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
        callback.onComplete(new SVGAVideoEntity(new File(cacheKey)));
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }
}
