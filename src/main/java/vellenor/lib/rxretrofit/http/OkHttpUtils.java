/*
 * Keeps one shared OkHttpClient.Builder inside a lazily created singleton. setBaseApi replaces the
 * builder's interceptors, sets timeouts from the BaseApi, and for https base URLs installs a
 * hostname check. Callers then use getBuilder to build clients. setBaseApi must run first, and
 * each call changes the builder that every later caller gets.
 */
package vellenor.lib.rxretrofit.http;

import android.text.TextUtils;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import vellenor.lib.rxretrofit.api.BaseApi;

public class OkHttpUtils {
    /**
     * volatile together with the second null check inside the lock makes sure only one instance is
     * created and published across threads.
     */
    private volatile static OkHttpUtils uniqueInstance;
    private HttpsUtils.SSLParams sslParams;
    private static String[] VERIFY_HOST_NAME_ARRAY = new String[]{"https://app.example/"};
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();

    private OkHttpUtils() {

    }

    public static OkHttpUtils getInstance() {
        if (uniqueInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new OkHttpUtils();
                }
            }
        }
        return uniqueInstance;
    }

    public void setBaseApi(Interceptor oneInterceptor, Interceptor twoInterceptor, final BaseApi basePar) {
        // The list is cleared first so repeated calls do not stack interceptors. oneInterceptor
        // always runs before twoInterceptor.
        if (this.builder.interceptors() != null)
            this.builder.interceptors().clear();
        this.builder.addInterceptor(oneInterceptor);
        if (twoInterceptor != null) {
            this.builder.addInterceptor(twoInterceptor);
        }
        // Both the connect and read timeouts use getConnectionTime, read as seconds.
        this.builder.connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        this.builder.readTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        // for https, only accept the host of the base url
        if (basePar.getBaseUrl().startsWith("https")) {
            this.builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // An empty hostname, a base URL with no host, or a URI parse error all reject
                    // the connection.
                    if (TextUtils.isEmpty(hostname)) {
                        return false;
                    }
                    try {
                        URI baseUrl = new URI(basePar.getBaseUrl());
                        if (TextUtils.isEmpty(baseUrl.getHost())) {
                            return false;
                        }
                        return hostname.equals(baseUrl.getHost())
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    } catch (Exception ex) {
                        return false;
                    }
                }
            });

        }
    }


    public OkHttpClient.Builder getBuilder() {
        if (builder == null) {
            uniqueInstance = null;
            uniqueInstance = new OkHttpUtils();
        }
        return builder;
    }
}
