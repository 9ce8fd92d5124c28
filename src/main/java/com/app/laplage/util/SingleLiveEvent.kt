package com.app.laplage.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.properties.Delegates

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set when a new value arrives; the first observer to see it clears it.
    var pending: Boolean by Delegates.vetoable(false) { _, old, new -> new != old }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first observer per new value receives it; lifecycle redelivery is skipped.
        super.observe(owner) {
            if (pending) {
                observer.onChanged(it)
                pending = false
            }
        }
    }


    override fun setValue(t: T) {
        pending = true
        super.setValue(t)
    }


    /**
     * postValue ends in setValue, so the flag is set.
     */
    fun call() {
        postValue(null)
    }
}
