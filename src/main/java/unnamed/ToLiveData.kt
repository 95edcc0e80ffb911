package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The read-only side of a view model's live data. */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
