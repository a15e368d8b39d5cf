/*
 * Callbacks with no argument or one.
 */
package app.io.vellenor.anim.utils;

public class GiftAction {
    public interface Void {
        void invoke();
    }

    public interface One<T> {
        void invoke(T t);
    }
}
