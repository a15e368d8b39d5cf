// Stand-in for Firebase Messaging (not served here): no push service, so no messages; the token is an id made on this device.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = java.util.UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(token, null);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return new Task<>(null, new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
