/*
 * Request holder whose getObservable can only return null, as its Nothing? return type allows no
 * other value.
 */
package com.brasabex.androidv4.api

import retrofit2.Retrofit

class PutHandApi(private val roomID: String) : BaseMidApi<Any>() {
    override fun getObservable(retrofit: Retrofit?): Nothing? {
        return null
    }
}
