/*
 * Adds shared values to every request. It appends an api_version query parameter and, when they
 * are non-empty, adds Authorization, Accept-Language and imei headers, while keeping the method
 * and body. The constructor chosen decides which headers can appear; the single-argument one adds
 * only the query parameter.
 */
package vellenor.lib.rxretrofit.http;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {
    private double api_version;
    private String header;
    private String language;
    private String imei;

    public CommonInterceptor(double api_version, String header, String language) {
        this.api_version = api_version;
        this.header = header;
        this.language = language;
    }

    public CommonInterceptor(double api_version) {
        this.api_version = api_version;
    }

    public CommonInterceptor(double api_version, String header, String language,String imei) {
        this.api_version = api_version;
        this.header = header;
        this.language = language;
        this.imei = imei;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request mRequest = chain.request();
        // addQueryParameter appends, so a URL that already carries api_version ends up with two of
        // them. String.valueOf turns 2.0 into "2.0".
        HttpUrl.Builder mBuilder = mRequest.url()
                .newBuilder()
                .scheme(mRequest.url().scheme())//协议类型
                .host(mRequest.url().host())//主机头
                .addQueryParameter("api_version", String.valueOf(api_version));//公共参数
        Request.Builder requestBuilder = mRequest.newBuilder();
        requestBuilder.method(mRequest.method(), mRequest.body());
        requestBuilder.url(mBuilder.build());
        //header
        if (!TextUtils.isEmpty(header)) {
            requestBuilder.addHeader("Authorization", header);//header参数
        }
        if (!TextUtils.isEmpty(language)) {
            requestBuilder.addHeader("Accept-Language", language);
        }
        if (!TextUtils.isEmpty(imei)) {
            requestBuilder.addHeader("imei", imei);
        }
        return chain.proceed(requestBuilder.build());
    }
}
