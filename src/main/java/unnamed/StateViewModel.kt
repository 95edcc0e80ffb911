package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model whose screen follows one state at a time: [send] posts the next one, [observe] hands
 * each to the screen while it is started.
 */
abstract class StateViewModel<S : Any> : ViewModel() {

    private val state = MutableLiveData<S>()

    val currentState: LiveData<S> get() = state

    fun observe(owner: LifecycleOwner, onState: (S) -> Unit) {
        state.observe(owner) { onState(it) }
    }

    protected fun send(next: S) {
        state.postValue(next)
    }

    protected fun setState(next: S) = send(next)
}
