/*
 * Request contract that takes either a URL or a JSON body, together with a result class and a
 * handler, plus cancel.
 */
package io.vellenor.common.http;

import io.vellenor.common.app.BaseApplication;

import org.json.JSONObject;

public interface IHttp {

    void JsonRequest(BaseApplication application, String url, Class classOfT, IHttpResponseHandler handler);

    void JsonRequest(BaseApplication application, JSONObject json, Class classOfT, IHttpResponseHandler handler);

    void cancel();
}
