/*
 * Wraps the LiveData returned by source, called once at construction, and republishes every value
 * it emits through setValue.
 */
package com.dranero.android.crs.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : MediatorLiveData<T>() {

    private var currentSource: LiveData<T> = source()

    init {
        addSource(currentSource, ::observer)
    }

    fun observer(data: T) = setValue(data)
}
