// Stand-in for SVGAPlayer (not served here): parses to an empty animation and draws nothing.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
