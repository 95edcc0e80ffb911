/*
 * Wraps a function so that, of calls arriving closer together than timeToWait milliseconds, only
 * the last runs, launched in this scope once the wait has passed.
 */
package com.dranero.android.rewards.base.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> CoroutineScope.debounce(
    timeToWait: Long, targetFunction: (T) -> Unit
): (param: T) -> Unit {
    var debounceJob: Job? = null

    return { param ->
        debounceJob?.cancel()
        debounceJob = this.launch {
            delay(timeToWait)
            targetFunction(param)
        }
    }
}
