// Stand-in for Tencent LiteAV (not served here; native only): no camera, codec or stream, nothing is drawn.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public boolean enableCameraTorch(boolean enable) {
        return false;
    }

    public int switchCamera(boolean frontCamera) {
        return 0;
    }
}
