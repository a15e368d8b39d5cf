/*
 * TLS settings holder for OkHttpUtils.
 */
package vellenor.lib.rxretrofit.http;

public class HttpsUtils {
    public static class SSLParams {
    }
}
