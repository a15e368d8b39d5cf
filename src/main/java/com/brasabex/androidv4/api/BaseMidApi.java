/*
 * Gives every subclass request the shared base URL, API version 5.1, shown progress and
 * cancellation.
 */
package com.brasabex.androidv4.api;

import com.brasabex.androidv4.C;

import vellenor.lib.rxretrofit.api.BaseApi;

public abstract class BaseMidApi<T> extends BaseApi
{
    public BaseMidApi()
    {
        setBaseUrl(C.BASE_URL);
        setApi_version(5.1);
        setShowProgress(true);
        setCancel(true);
    }
}
