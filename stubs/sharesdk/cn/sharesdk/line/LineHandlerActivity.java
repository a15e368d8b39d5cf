// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.line;

import android.app.Activity;

public class LineHandlerActivity extends Activity {
}
