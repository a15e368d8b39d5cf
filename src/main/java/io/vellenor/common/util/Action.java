/*
 * Declares abstract callback types whose single invoke method takes zero to five typed arguments
 * and returns nothing.
 */
package io.vellenor.common.util;

public class Action {

    /**
     * These are inner, not static, classes, so each subclass instance needs an enclosing Action
     * instance.
     */
    public abstract class Void {
        public abstract void invoke();
    }

    public abstract class One<T> {
        public abstract void invoke(T t1);
    }

    public abstract class Two<T1, T2> {
        public abstract void invoke(T1 t1, T2 t2);
    }

    public abstract class Three<T1, T2, T3> {
        public abstract void invoke(T1 t1, T2 t2, T3 t3);
    }

    public abstract class Four<T1, T2, T3, T4> {
        public abstract void invoke(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public abstract class Five<T1, T2, T3, T4, T5>{
        public abstract void invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
