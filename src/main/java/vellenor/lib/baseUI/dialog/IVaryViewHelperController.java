/*
 * Declares state switches only. The empty-state overloads differ in taking a show-button flag, or
 * button text with a click listener.
 */
package vellenor.lib.baseUI.dialog;

import android.view.View;

/**
 * 切换加载中、空数据、网络错误与正常内容的控制器
 */
public interface IVaryViewHelperController {
    void showLoading();

    void restore();

    void showNetworkError(View.OnClickListener onClickListener);

    void showEmpty(String msg, int imageRes, boolean showButton);

    void showEmpty(String msg, String buttonText, int imageRes, View.OnClickListener onClickListener);

    void showEmptyImg(int imageRes, int buttonRes, String msg, View.OnClickListener onClickListener);
}
