// Stand-in for MeiHu beauty (proprietary, native GL): filters pass frames through unchanged.
package com.meihu.beautylibrary.manager;

public class MHBeautyManager {
    public int render12(int textureId, int width, int height) {
        return textureId;
    }

    public void destroy() {
    }
}
