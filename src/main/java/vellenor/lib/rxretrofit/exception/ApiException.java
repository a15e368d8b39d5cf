/*
 * The one error type the listeners receive: the cause, a code (4 other, 5 cache, 6 no network)
 * and a message to show.
 */
package vellenor.lib.rxretrofit.exception;

public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(Throwable e, int code, String displayMessage) {
        super(e);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
