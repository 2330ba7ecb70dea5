package com.netflix.mediaclient.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that has single observer and is for events.
 */

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set to true when a new value is set, set back to false once an observer is notified
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {


        // For multiple observers only one will be notified
        if (hasActiveObservers()){
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }


        // Observe the internal MutableLiveData. If the observer needs to be notified, get atomicboolean at true and set it to false
        super.observe(owner, Observer {
            // Only the first wrapper to clear the flag delivers, so other observers, and a
            // resubscribing observer, get nothing until the next setValue.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T?) {
        // Set before super.setValue because that call dispatches at once and the wrappers read the
        // flag then; postValue ends in setValue, so posted values are flagged too.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Observers receive null.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
