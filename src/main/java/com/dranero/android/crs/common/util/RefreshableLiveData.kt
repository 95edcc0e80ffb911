package com.dranero.android.crs.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.k

class RefreshableLiveData<T>(private val source: () -> LiveData<T>) : k<T>() {

    /**
     * source is invoked once, at construction. This class never invokes it again.
     */
    private var currentSource: LiveData<T> = source()

    init {
        r(currentSource, ::observer)
    }

    fun observer(data: T) = q(data)
}
