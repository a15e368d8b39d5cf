// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook;

public final class AccessToken {
    private final String userId;
    private final boolean expired;

    private AccessToken(String userId, boolean expired) {
        this.userId = userId;
        this.expired = expired;
    }

    /** Nobody is signed in here. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return expired;
    }
}
