/*
 * Registers an observer that detaches itself right after its first delivered value, so the
 * callback runs once per delivery cycle.
 */
package unnamed

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: ValueObserver<T>) {
    val wrappedObserver = object : ValueObserver<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    }

    observe(lifecycleOwner, wrappedObserver)
}
