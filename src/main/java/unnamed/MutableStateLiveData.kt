package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData its owner emits to from any thread: set at once on the main thread, else posted. */
class MutableStateLiveData<T> : MutableLiveData<T>() {
    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
