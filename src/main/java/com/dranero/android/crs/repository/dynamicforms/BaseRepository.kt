/*
 * Wraps a suspend call in LiveData that first emits a loading Resource and then the call's result.
 * If the call throws, it emits an error Resource instead, using a fallback text when the exception
 * has no message.
 */
package com.dranero.android.crs.repository.dynamicforms

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import unnamed.Resource

abstract class BaseRepository {
    fun <T> getLiveData(
        call: suspend () -> Resource<T>
    ): LiveData<Resource<T>> = liveData {
        emit(Resource.loading(null))
        try {
            emit(call.invoke())
        } catch (e: Exception) {
            emit(Resource.error(e.message ?: "Something went wrong"))
        }
    }
}
