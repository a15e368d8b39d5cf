// Stand-in for Tangram (com.alibaba.android:tangram, not usable here): the members this app calls.
package com.tmall.wireless.tangram.structure;

import android.view.View;

import org.json.JSONObject;

public class BaseCell<V extends View> {
    public String stringType;
    public JSONObject extras = new JSONObject();

    public void bindView(V view) {
    }

    public void unbindView(V view) {
    }

    public int optIntParam(String key) {
        return extras.optInt(key);
    }

    public String optStringParam(String key) {
        return extras.optString(key);
    }
}
