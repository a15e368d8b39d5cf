// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
