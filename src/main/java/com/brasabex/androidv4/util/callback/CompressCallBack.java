/*
 * Delivers the result of a finished video compression as an OnlyCompressOverBean.
 */
package com.brasabex.androidv4.util.callback;

import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

public interface CompressCallBack {


    /**
     * 加载压缩完成的资源。
     */
    void CompressSuccess(OnlyCompressOverBean onlyCompressOverBean);

}
