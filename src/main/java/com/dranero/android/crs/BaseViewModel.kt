package com.dranero.android.crs

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The support feature's screen view models: each state dispatched goes to the screen observing it,
 * in order (on the main thread).
 */
abstract class BaseViewModel<S : Any> : ViewModel() {

    private val state = MutableLiveData<S>()

    protected fun dispatchState(newState: S) {
        state.value = newState
    }

    fun observe(owner: LifecycleOwner, onState: (S) -> Unit) {
        state.observe(owner) { onState(it) }
    }

    fun collectState(owner: LifecycleOwner, onState: (S) -> Unit) = observe(owner, onState)
}
