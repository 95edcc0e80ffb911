package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData its owner updates in one call (on the main thread, where view models run).
 */
class StateLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun update(value: T) {
        this.value = value
    }
}
