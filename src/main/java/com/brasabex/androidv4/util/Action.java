/*
 * Holds abstract callback types taking zero to five arguments, each overriding one invoke method.
 */
package com.brasabex.androidv4.util;

public class Action {
    public static abstract class Void {
        public abstract void invoke();
    }

    public static abstract class One<T> {
        public abstract void invoke(T t);
    }

    /**
     * Two to Five are inner, not static, classes, so creating one needs an enclosing Action
     * instance.
     */
    public abstract class Two<T1, T2> {
        public abstract void invoke(T1 t1, T2 t2);
    }

    public abstract class Three<T1, T2, T3> {
        public abstract void invoke(T1 t1, T2 t2, T3 t3);
    }

    public abstract class Four<T1, T2, T3, T4> {
        public abstract void invoke(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public abstract class Five<T1, T2, T3, T4, T5> {
        public abstract void invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }
}
