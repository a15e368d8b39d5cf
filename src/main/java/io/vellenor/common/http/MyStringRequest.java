/*
 * Volley string request that always POSTs a form map supplied by the caller. It waits up to 50
 * seconds with no retry and decodes the body using the charset the response declares.
 */
package io.vellenor.common.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class MyStringRequest extends StringRequest {
    /**
     * 1000 * 50 = 50 000 ms. The policy below gets zero retries and a backoff multiplier of 1, so
     * a timeout fails at once.
     */
    private static final int initialTimeoutMs = 1000 * 50;
    Map<String, String> map = new HashMap<>();

    // Always a POST request (Method.POST == 1)
    public MyStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(initialTimeoutMs, 0, 1f));
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the Content-Type header, with UTF-8 used when the header
            // names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset name falls back to the platform default charset.
            parsed = new String(response.data);
        }
        // Cache headers are parsed so Volley can keep its usual caching metadata for the response.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes this map into the POST body; it is either the map passed to
        // setParams or the initial empty HashMap.
        return map;
    }

    public void setParams(Map<String, String> map) {
        // Stores the caller's map itself, so later changes the caller makes to it still reach the
        // request body.
        this.map = map;
    }
}
