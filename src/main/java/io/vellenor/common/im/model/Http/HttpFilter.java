/*
 * Base for the IM requests that fills in the two hooks HttpAbstractVolley provides for an
 * invalidated login. The conflict case shows a tip dialog on the application's current activity,
 * and the re-login case only shows a toast.
 */
package io.vellenor.common.im.model.Http;

import android.content.DialogInterface;

import io.vellenor.common.R;
import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.http.HttpAbstractVolley;
import io.vellenor.common.http.IService;
import io.vellenor.common.util.DialogUtil;

import vellenor.lib.utils.ToastUtil;

/**
 * 网络请求过滤
 */
public abstract class HttpFilter extends HttpAbstractVolley {

    @Override
    protected void showConflictDialog(BaseApplication app) {
        // The button listener has an empty body, so pressing it starts no further action.
        DialogUtil.showTipDialog(app.getCurrentActivity(), R.string.core_tip,
                R.string.core_login_invalid, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    /**
     * Only shows the login-invalid toast; the IService instance is not used.
     */
    @Override
    protected void reLogin(BaseApplication app, IService instance) {
        ToastUtil.show(R.string.core_login_invalid);
    }
}
