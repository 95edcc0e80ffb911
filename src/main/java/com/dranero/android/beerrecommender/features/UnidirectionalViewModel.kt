package com.dranero.android.beerrecommender.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's view model seen from its composable: the state it shows, the one-off effects it
 * reacts to, and the events it sends back.
 */
interface UnidirectionalViewModel<STATE, EVENT, EFFECT> {
    val state: StateFlow<STATE>
    val effect: SharedFlow<EFFECT>
    fun event(event: EVENT)
}

/**
 * The current state, the event dispatcher and the effect stream of a view model, for
 * `val (state, event, effect) = use(viewModel)`.
 */
data class StateDispatchEffect<STATE, EVENT, EFFECT>(
    val state: STATE,
    val dispatch: (EVENT) -> Unit,
    val effect: Flow<EFFECT>
)

@Composable
fun <STATE, EVENT, EFFECT> use(
    viewModel: UnidirectionalViewModel<STATE, EVENT, EFFECT>
): StateDispatchEffect<STATE, EVENT, EFFECT> {
    val state: State<STATE> = viewModel.state.collectAsState()
    return StateDispatchEffect(
        state = state.value,
        dispatch = { event: EVENT -> viewModel.event(event) },
        effect = viewModel.effect
    )
}

/**
 * Collects the flow for as long as the calling composable stays in the composition.
 */
@Composable
fun <T> Flow<T>.collectInLaunchedEffect(function: suspend (value: T) -> Unit) {
    val flow = this
    LaunchedEffect(key1 = flow) {
        flow.collect { function(it) }
    }
}
