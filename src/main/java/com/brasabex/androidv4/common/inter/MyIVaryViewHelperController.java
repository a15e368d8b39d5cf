/*
 * Extends the library's vary-view helper controller with one extra call that dismisses an icon
 * selected by a type string.
 */
package com.brasabex.androidv4.common.inter;

import vellenor.lib.baseUI.dialog.IVaryViewHelperController;

public interface MyIVaryViewHelperController extends IVaryViewHelperController {

    /**
     * 关闭指定类型的图标
     */
    void dissmissIcon(String type);

}
