/*
 * Collects request parameters into a Gson JsonObject and serializes them in one of two ways:
 * encrypted with WkUtils.encryString2 and Base64 without line breaks, or as a URL-encoded JSON
 * string when encryption is off. Encryption is on by default.
 */
package vellenor.lib.rxretrofit.utils;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import wk.rtc.comm.WkUtils;

/**
 * 请求参数封装
 */
public class RequestParams {

    private boolean isEncryption = true; //是否加密传输
    private JsonObject jsonObject;

    public RequestParams() {
        jsonObject = new JsonObject();
    }

    public void setParams(String key, String value) {
        jsonObject.addProperty(key, value);
    }

    public void setObject(String key, JsonElement element) {
        jsonObject.add(key, element);
    }

    public void setParams(String key, int value) {
        jsonObject.addProperty(key, value);
    }

    public void setParams(String key, boolean value) {
        jsonObject.addProperty(key, value);
    }

    public void setEncryption(boolean isEncryption) {
        this.isEncryption = isEncryption;
    }

    /**
     * 获取请求参数json
     */
    public String getJsonObject() {
        if (isEncryption) {
            // An empty parameter set yields an empty string instead of an encrypted empty object.
            if (jsonObject != null && jsonObject.size() != 0) {
               return  Base64.encodeToString(WkUtils.encryString2(jsonObject.toString()), Base64.NO_WRAP);
            } else {
                return "";
            }
        } else {
            String queryParams = jsonObject.toString();
            try {
                queryParams = new String(queryParams.getBytes(), "utf-8");
                // Percent-encodes the JSON text, so {"a":1} becomes %7B%22a%22%3A1%7D and an empty
                // object becomes %7B%7D.
                queryParams = URLEncoder.encode(queryParams, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return queryParams;
        }
    }

}
