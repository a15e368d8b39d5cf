// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

/** Analytics: events go nowhere. */
public class AppEventsLogger {
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logEvent(String eventName, Bundle parameters) {
    }
}
