// Stand-in for MeiHu beauty (proprietary, native GL): filters pass frames through unchanged.
package com.meihu.beauty.utils;

import android.content.Context;

import com.meihu.beautylibrary.manager.MHBeautyManager;

public class MhDataManager {
    private static final MhDataManager INSTANCE = new MhDataManager();
    static Context appContext;
    private MHBeautyManager beautyManager;

    public static MhDataManager getInstance() {
        return INSTANCE;
    }

    public void create(Context context) {
        appContext = context.getApplicationContext();
        beautyManager = new MHBeautyManager();
    }

    public void destroy() {
        beautyManager = null;
    }

    public MHBeautyManager getMHBeautyManager() {
        return beautyManager;
    }

    public void setMeiBai(int value) {
    }

    public void setMoPi(int value) {
    }

    public void setHongRun(int value) {
    }

    public void setLiangDu(int value) {
    }

    public void setDaYan(int value) {
    }

    public void setShouLian(int value) {
    }

    public void setZuiXing(int value) {
    }

    public void setShouBi(int value) {
    }

    public void setXiaBa(int value) {
    }

    public void setETou(int value) {
    }
}
