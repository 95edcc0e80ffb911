package com.dranero.android.rewards.base.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import unnamed.ConsumableValue

/**
 * Observes this [LiveData] for the lifecycle of [owner] and passes each value that has not been
 * consumed yet to [observer].
 */
fun <T> LiveData<ConsumableValue<T>>.observeSingleLiveEvent(
    owner: LifecycleOwner,
    observer: Observer<T>
) {
    observe(owner, Observer<ConsumableValue<T>> { consumableValue ->
        val value: T? = consumableValue.consume()
        // A consumed value comes back as null, so a null payload is never passed to observer
        // either.
        val result = value != null
        if (result) {
            observer.onChanged(value as T)
        }
    })
}
