/*
 * Instantiates a class through its declared no-argument constructor; any reflection failure
 * becomes an IllegalStateException that names the class.
 */
package com.brasabex.androidv4.util;

/**
 * 通过无参构造函数反射创建实例（用于创建 Presenter）
 */
public class InstanceUtil {
    public static <T> T getInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
