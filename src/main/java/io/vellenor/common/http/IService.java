/*
 * Service contract implemented by HttpAbstractVolley: form-map or JSON requests, cancel, and hooks
 * called before a request is queued and after it finishes.
 */
package io.vellenor.common.http;

import io.vellenor.common.app.BaseApplication;

import java.util.Map;

import org.json.JSONObject;

public interface IService {

    void JsonRequest(BaseApplication application, Map<String, String> mapParams, Class classOfT, IHttpResponseHandler handler);

    void JsonRequest(BaseApplication application, JSONObject json, Class classOfT, IHttpResponseHandler handler);

    void cancel();

    void onRequestBefore();

    void onRequestAfter();
}
