/*
 * An unchecked exception carrying a detail message plus an optional content string in a public
 * field. The first two constructors leave content null.
 */
package vellenor.lib.rxretrofit.http;

/**
 * <p>描述：重新登录异常</p>
 */
public class TokenInvalidException extends RuntimeException {
    public String content;

    public TokenInvalidException() {
    }

    public TokenInvalidException(String detailMessage) {
        super(detailMessage);
    }

    public TokenInvalidException(String detailMessage, String content) {
        super(detailMessage);
        this.content = content;
    }
}
