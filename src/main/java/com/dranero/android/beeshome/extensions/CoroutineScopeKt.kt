package com.dranero.android.beeshome.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs targetFunction after timeToWait; calls made while a run is still pending are dropped.
fun <T> CoroutineScope.debounce(timeToWait: Long, targetFunction: (T) -> Unit): (T) -> Unit {
    var debounceJob: Job? = null

    return { param ->
        if (debounceJob?.isCompleted != false) {
            debounceJob = launch {
                delay(timeToWait)
                targetFunction(param)
            }
        }
    }
}
