package com.dranero.android.cartcheckout.commons.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Collects every effect of the view model into the given list until the returned job is cancelled
fun CoroutineScope.buildJobEvents(
    viewModel: BaseMviViewModel<Any, BaseMviViewModel.MviState, BaseMviViewModel.MviEffect>,
    events: MutableList<BaseMviViewModel.MviEffect>
): Job {
    val job = launch {
        // Effects emitted before this collector subscribes are not replayed.
        viewModel.effectFlow.collect {
            events.add(it)
        }
    }
    return job
}

// Collects every state of the view model into the given list until the returned job is cancelled
fun CoroutineScope.buildStatesList(
    viewModel: BaseMviViewModel<Any, BaseMviViewModel.MviState, BaseMviViewModel.MviEffect>,
    events: MutableList<BaseMviViewModel.MviState>
): Job {
    val job = launch {
        // The first entry is the current state, and states equal to the previous one are skipped.
        viewModel.state.collect {
            events.add(it)
        }
    }
    return job
}
