package unnamed

import androidx.lifecycle.MutableLiveData

/** A value that a view model posts from any thread and its screen observes. */
class MutableLiveValue<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
