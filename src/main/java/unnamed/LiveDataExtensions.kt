package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The read-only view of a mutable live data. */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
