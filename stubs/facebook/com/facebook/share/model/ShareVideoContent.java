// Stand-in for the Facebook SDK (not served here): no account, no network.
package com.facebook.share.model;

public final class ShareVideoContent extends ShareContent {
    private final ShareVideo video;
    private final String contentDescription;

    private ShareVideoContent(ShareVideo video, String contentDescription) {
        this.video = video;
        this.contentDescription = contentDescription;
    }

    public static final class Builder {
        private ShareVideo video;
        private String contentDescription;

        public Builder setVideo(ShareVideo video) {
            this.video = video;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ShareVideoContent build() {
            return new ShareVideoContent(video, contentDescription);
        }
    }
}
