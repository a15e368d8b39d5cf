/*
 * Extends HttpOnNextListener with a default onError that prints the stack trace of a non-null
 * exception, so implementers need not override error handling.
 */
package com.brasabex.androidv4.api;

import vellenor.lib.rxretrofit.exception.ApiException;
import vellenor.lib.rxretrofit.listener.HttpOnNextListener;

public interface SimpleHttpOnNextListener<T> extends HttpOnNextListener<T> {
    @Override
    default void onError(ApiException e){
        if(e != null)
            e.printStackTrace();
    }
}
