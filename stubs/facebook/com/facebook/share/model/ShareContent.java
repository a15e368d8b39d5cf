// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.share.model;

public abstract class ShareContent {
}
