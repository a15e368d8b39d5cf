// Stand-in for DSBridge (not served here): a WebView that exposes native objects and calls page functions.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
