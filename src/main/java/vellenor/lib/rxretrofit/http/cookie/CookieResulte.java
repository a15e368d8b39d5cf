/*
 * One cached result: the request URL, the result text and when it was stored (ms).
 */
package vellenor.lib.rxretrofit.http.cookie;

public class CookieResulte {
    private final String url;
    private String resulte;
    private long time;

    public CookieResulte(String url, String resulte, long time) {
        this.url = url;
        this.resulte = resulte;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public String getResulte() {
        return resulte;
    }

    public void setResulte(String resulte) {
        this.resulte = resulte;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
