/*
 * Adds nothing to LineHandlerActivity; every behaviour comes from that inherited class.
 */
package com.brasabex.androidv4.lineapi;

import cn.sharesdk.line.LineHandlerActivity;

public class LineAuthenticationCallbackActivity extends LineHandlerActivity {
}
