/*
 * Cycles a list of texts through an AutoVerticalScrollTextView, one every duration ms, starting
 * over after the last. stop must be called before the view is dropped.
 */
package com.brasabex.androidv4.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class AutoVerticalScrollTextViewUtil {
    private final AutoVerticalScrollTextView textView;
    private final ArrayList<CharSequence> texts;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 3000;
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) return;
            textView.setText(texts.get(index++ % texts.size()));
            handler.postDelayed(this, duration);
        }
    };

    public AutoVerticalScrollTextViewUtil(AutoVerticalScrollTextView textView, ArrayList<CharSequence> texts) {
        this.textView = textView;
        this.texts = texts;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        handler.removeCallbacks(next);
        handler.post(next);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
