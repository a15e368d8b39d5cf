/*
 * A link span for chat and post text: drawn without underline, and a tap opens the URL in the
 * browser.
 */
package com.brasabex.androidv4.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyURLSpan extends ClickableSpan {
    private final String mUrl;

    public MyURLSpan(String url) {
        mUrl = url;
    }

    @Override
    public void onClick(View widget) {
        widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
