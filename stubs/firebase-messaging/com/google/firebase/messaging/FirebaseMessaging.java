// Stand-in for Firebase Messaging (not served here): there is no push service, so no token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(null, new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(null, new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
