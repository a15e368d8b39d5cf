// Stand-in for ShareSDK (not served here): no platform client or account, so every action reports an error.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /**
     * Always false here, while ShareSDK checks whether the platform's app is installed on the
     * device.
     */
    public boolean isClientValid() {
        return false;
    }

    /**
     * Always false here, while ShareSDK reports whether a stored authorization is still usable.
     */
    public boolean isAuthValid() {
        return false;
    }

    /**
     * Does nothing here; ShareSDK clears the stored authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " is not available"));
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setFilePath(String filePath) {
            params.put("filePath", filePath);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setQuote(String quote) {
            params.put("quote", quote);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }
    }
}
