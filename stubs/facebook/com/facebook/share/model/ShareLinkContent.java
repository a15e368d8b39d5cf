// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent {
    public static final class Builder {
    }
}
