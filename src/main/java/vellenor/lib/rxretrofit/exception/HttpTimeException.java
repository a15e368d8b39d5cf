/*
 * A failure of the result cache: 4099 no stored result, 4100 stored result too old.
 */
package vellenor.lib.rxretrofit.exception;

public class HttpTimeException extends RuntimeException {
    public HttpTimeException(int code) {
        super(code == 4099 ? "no cached result" : code == 4100 ? "cached result expired" : "http error " + code);
    }
}
