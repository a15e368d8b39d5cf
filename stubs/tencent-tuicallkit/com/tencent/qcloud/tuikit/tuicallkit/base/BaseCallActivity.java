// Stand-in for Tencent TUICallKit / TUICallEngine (not served here; native only): no IM server, so no call connects.
package com.tencent.qcloud.tuikit.tuicallkit.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseCallActivity extends Activity {
    public static Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivity == this) mActivity = null;
    }
}
