package com.dranero.android.sdk.commons.observable

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Live data that loses no posted value: each value is queued and delivered in order by [flush],
 * where a plain postValue would keep only the last of several quick posts.
 */
open class BufferedLiveData<T> : MutableLiveData<T>() {

    val queue: Queue<T> = ConcurrentLinkedQueue()

    @Volatile
    var isFlushing: Boolean = false

    override fun postValue(value: T) {
        queue.add(value)
        if (!isFlushing) flush()
    }

    /** Delivers the value at once on the main thread, else posts it. */
    fun postUnbuffered(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else super.postValue(value)
    }
}
