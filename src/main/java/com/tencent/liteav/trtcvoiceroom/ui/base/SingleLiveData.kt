/*
 * Extends LiveData so that each value set or posted reaches observers at most once. Setting a
 * value raises a pending flag. Each wrapped observer atomically clears that flag before it
 * forwards the value. With several observers, only the first one to run receives the value.
 */
package com.tencent.liteav.trtcvoiceroom.ui.base

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    //**发送事件*/
    private val mPending: AtomicBoolean = AtomicBoolean(false)
    private val TAG = "SingleLiveEvent"
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        // When a new observer attaches, LiveData replays the last value to it. That replay is
        // dropped if the flag was already cleared.
        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun postValue(value: T?) {
        // The flag is raised before posting, so it is already true when the value is dispatched on
        // the main thread.
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // A null value still goes through setValue, so the flag is raised and observers fire once
        // with null.
        value = null
    }

}
