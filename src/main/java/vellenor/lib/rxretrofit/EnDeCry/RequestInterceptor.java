/*
 * Rewrites each outgoing GET or POST so that all its parameters travel as one encrypted form field
 * named "data". GET query parameters or POST form fields are gathered into a map, where the exact
 * strings "true" and "false" become booleans. The map is serialized to JSON with Gson, encoded by
 * WKEncryptionUtil.encodeText and sent as a POST body. A POST body that is not a form is read as
 * JSON and re-serialized the same way. Other methods pass through unchanged.
 */
package vellenor.lib.rxretrofit.EnDeCry;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import vellenor.lib.rxretrofit.utils.WKEncryptionUtil;

/**
 * 请求拦截器声明
 */

public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String methodAbc = request.method();
        Gson gs = new Gson();
        try {
            if (methodAbc.equals("GET")) {
                HttpUrl requestUrl = request.url();
                HashMap hashMap = new HashMap();
                Set<String> names = requestUrl.queryParameterNames();
                for (String name : names) {
                    String query = requestUrl.queryParameter(name);

                    // Only the exact lowercase strings turn into JSON booleans, so flag=true
                    // becomes {"flag":true} while "True" stays a string.
                    if ("true".equals(query)) {
                        hashMap.put(name, true);
                    } else if ("false".equals(query)) {
                        hashMap.put(name, false);
                    } else {
                        hashMap.put(name, query);
                    }
                }
                String nextJsonBeCry = gs.toJson(hashMap);
                String nextUrl = requestUrl.toString();
                // The query is cut off so the parameters travel only inside the encrypted body; a
                // URL with no "?" gives -1 and is kept whole.
                if (nextUrl.indexOf("?") > 0) {
                    nextUrl = nextUrl.substring(0, nextUrl.indexOf("?"));
                }
                FormBody.Builder formBuilder = new FormBody.Builder();
                FormBody formBody = formBuilder.add("data", WKEncryptionUtil.encodeText(nextJsonBeCry)).build();
                // The GET is turned into a POST to the bare URL.
                request=request.newBuilder().url(nextUrl).post(formBody).build();
            } else if (methodAbc.equals("POST")) {
                RequestBody requestBody = request.body();

                HashMap hashMap = new HashMap();
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;
                    for (int i = 0; i < formBody.size(); i++) {
                        // The encoded accessors are used, so the JSON holds names and values in
                        // their percent-encoded form, not decoded.
                        String name = formBody.encodedName(i);
                        String value = formBody.encodedValue(i);
                        if (value.equals("true")) {
                            hashMap.put(name, true);
                        } else if (value.equals("false")) {
                            hashMap.put(name, false);
                        } else {
                            hashMap.put(name, value);
                        }

                    }
                    String json = gs.toJson(hashMap);
                    FormBody.Builder formbuilder = new FormBody.Builder();
                    formbuilder.add("data", WKEncryptionUtil.encodeText(json));
                    request = request.newBuilder().post(formbuilder.build()).build();
                } else {
                    Buffer requestBuffer = new Buffer();
                    requestBody.writeTo(requestBuffer);
                    // The body must be a JSON object. Gson reads numbers into a raw HashMap as
                    // doubles, so 1 is sent as 1.0.
                    String json = gs.toJson(gs.fromJson(requestBuffer.readUtf8(), HashMap.class));
                    FormBody.Builder formbuilder = new FormBody.Builder();
                    formbuilder.add("data", WKEncryptionUtil.encodeText(json));
                    request = request.newBuilder().post(formbuilder.build()).build();
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        }

        return chain.proceed(request);
    }
}
