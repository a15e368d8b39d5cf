/*
 * Holds callback shapes: One takes one value and returns nothing.
 */
package vellenor.lib.utils.link;

/**
 * 回调类型
 */
public class Action {
    public static abstract class One<T> {
        public abstract void invoke(T t);
    }
}
