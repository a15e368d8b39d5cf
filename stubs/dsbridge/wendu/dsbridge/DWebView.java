// Stand-in for DSBridge (not served here): a WebView that exposes native objects and calls page functions.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Arrays;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub exposes each object as its own JavaScript interface under the namespace name,
     * while DSBridge keeps one bridge interface and dispatches to objects it registered by
     * namespace.
     */
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "_dsbridge" : namespace);
    }

    public <T> void callHandler(String method, OnReturnValue<T> handler) {
        callHandler(method, new Object[0], handler);
    }

    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        String list = new JSONArray(Arrays.asList(args)).toString();
        evaluateJavascript(method + "(" + list.substring(1, list.length() - 1) + ")", value -> {
            Object result;
            try {
                result = new JSONTokener(value).nextValue();
            } catch (JSONException e) {
                result = value;
            }
            handler.onValue(result == JSONObject.NULL ? null : (T) result);
        });
    }
}
