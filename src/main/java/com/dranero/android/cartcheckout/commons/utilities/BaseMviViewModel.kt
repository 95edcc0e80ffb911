/*
 * Base view model that keeps an MVI state in a StateFlow and one-off effects in a SharedFlow.
 * Subclasses supply the initial state and handle each intent, changing state through reduceState
 * and sending effects through setEffect.
 */
package com.dranero.android.cartcheckout.commons.utilities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseMviViewModel<Intent : Any, State : BaseMviViewModel.MviState, Effect : BaseMviViewModel.MviEffect> :
    ViewModel() {
    open interface MviState

    open interface MviEffect
    /**
     * Lazy, so createInitialState runs once and getInitialState returns that same instance every
     * time.
     */
    private val initialState: Lazy<State> = lazy { createInitialState() }
    private val stateFlow = MutableStateFlow(getInitialState())
    val state: StateFlow<State> = stateFlow.asStateFlow()
    /**
     * No replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val effects: MutableSharedFlow<Effect> = MutableSharedFlow<Effect>()
    val effectFlow: SharedFlow<Effect> = effects.asSharedFlow()

    abstract fun createInitialState(): State

    abstract fun intent(intent: Intent)

    /**
     * This is the current state.
     */
    val currentState: State
        get() = state.value

    // Function to get the initial state outside the class
    fun getInitialState(): State {
        return initialState.value
    }

    fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        // The builder runs on the caller's thread; emit suspends until collectors take the value,
        // so it runs in viewModelScope.
        viewModelScope.launch { effects.emit(effectValue) }
    }

    fun reduceState(reduce: State.() -> State) {
        // Read and write are separate steps, and a reducer result equal to the current state is
        // not sent again to collectors.
        stateFlow.value = currentState.reduce()
    }
}
