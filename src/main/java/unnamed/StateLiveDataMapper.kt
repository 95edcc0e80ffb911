package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands a view model's state on read-only. */
object StateLiveDataMapper {
    fun <T> asLiveData(source: MutableLiveData<T>): LiveData<T> = source
}
