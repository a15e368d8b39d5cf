// Stand-in for DSBridge (not served here): a WebView that exposes native objects and calls page functions.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
