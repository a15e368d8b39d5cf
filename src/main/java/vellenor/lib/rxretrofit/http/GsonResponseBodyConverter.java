/*
 * Converts a response body into T. If the JSON object has a non-null, non-empty "resultData", that
 * string is Base64-decoded, decrypted by WkUtils.decryptString, parsed, and stored under "data".
 * Gson then maps the whole object to the target type.
 */
package vellenor.lib.rxretrofit.http;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import wk.rtc.comm.WkUtils;

/**
 * <p>描述：自定义Response的Gson解析</p>
 */

class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the body once; the text is kept so the fallback can parse it again.
        String response = value.string();
        try {
            JsonParser jsonParser = new JsonParser();
            JsonObject object = (JsonObject) jsonParser.parse(response);
            if (object.has("resultData")) {
                if (!object.get("resultData").isJsonNull()) {
                    String encryptText = object.get("resultData").getAsString();
                    if (!TextUtils.isEmpty(encryptText)) {
                        object.add("data", jsonParser.parse(WkUtils.decryptString(Base64.decode(encryptText, Base64.NO_WRAP))));
                        // response is reassigned only after decryption and parsing succeed, so the
                        // fallback never sees a half-built object.
                        response = object.toString();
                    }
                }
                return gson.fromJson(response, type);
            } else {
                return gson.fromJson(response, type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return gson.fromJson(response, type);
        }
    }

}
