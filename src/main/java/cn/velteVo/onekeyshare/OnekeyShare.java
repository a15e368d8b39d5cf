/*
 * Share fields are held until show runs: the text setters fill a map under fixed keys, while
 * platform, SSO flag and callback have fields of their own. show looks the platform up by name and
 * copies the map into ShareParams, so the setters must come before it.
 */
package cn.velteVo.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/** Collects the share fields, then shares them on the chosen platform through ShareSDK. */
public class OnekeyShare {
    /**
     * Values are Objects because imageArray holds a String[]; show casts each key back to the type
     * its setter stores.
     */
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    /**
     * Only ever set to true; no call here clears it.
     */
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageArray(String[] imageArray) {
        params.put("imageArray", imageArray);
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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** There is no edit page here, so every share is silent. */
    public void setSilent(boolean silent) {
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        p.SSOSetting(disableSSO);
        p.setPlatformActionListener(callback);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle((String) params.get("title"));
        sp.setText((String) params.get("text"));
        sp.setImageUrl((String) params.get("imageUrl"));
        sp.setFilePath((String) params.get("filePath"));
        sp.setSite((String) params.get("site"));
        sp.setSiteUrl((String) params.get("siteUrl"));
        String url = (String) params.get("url");
        sp.setUrl(url);
        String[] images = (String[]) params.get("imageArray");
        // The first array entry wins over imagePath: with a.jpg, b.jpg and imagePath c.jpg, only
        // a.jpg is sent; an empty or missing array falls back to imagePath.
        sp.setImagePath(images != null && images.length > 0 ? images[0] : (String) params.get("imagePath"));
        // Any non-null url, even an empty one, makes a web page share; without one it is an image
        // share.
        sp.setShareType(url == null ? Platform.SHARE_IMAGE : Platform.SHARE_WEBPAGE);
        p.share(sp);
    }
}
