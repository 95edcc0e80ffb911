package com.dranero.serverdriven.orchestrator.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.brisafen.sdk.renderui.ui.models.Action
import com.dranero.android.beesdatasource.datasource.serverdrivenui.model.Polling
import com.dranero.serverdriven.orchestrator.domain.usecase.CartUseCase
import com.dranero.serverdriven.orchestrator.enum_.ServerDrivenUIAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val DEFAULT_INTERVAL_IN_SECONDS = 30L

/**
 * Runs the pollings that server-driven responses ask for: each repeats its action every interval,
 * at most its number of times. The cart notification goes to [CartUseCase]; in the foreground the
 * other actions go to the page's callback while the page's lifecycle is resumed.
 */
class PollingManager(
    private val cartUseCase: CartUseCase,
    dispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private val pollings = mutableListOf<Job>()
    private val foregroundPollings = mutableListOf<Job>()

    /** Runs [list] in the background, whatever is on screen. */
    fun handlePollings(list: List<Polling>) {
        list.forEach { polling ->
            synchronized(pollings) {
                pollings += scope.launch { repeat(polling) { cartUseCase.handlePolling(polling) } }
            }
        }
    }

    /** Runs [list] while [lifecycle] is resumed; actions other than the cart's go to [onAction]. */
    fun handlePollings(list: List<Polling>, lifecycle: Lifecycle, onAction: (Action) -> Unit) {
        list.forEach { polling ->
            synchronized(foregroundPollings) {
                foregroundPollings += lifecycle.coroutineScope.launch {
                    val interval = (polling.intervalInSeconds ?: DEFAULT_INTERVAL_IN_SECONDS) * 1000
                    var count = 0
                    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        while (polling.times == null || count < polling.times) {
                            delay(interval)
                            runCatching {
                                if (polling.action == ServerDrivenUIAction.NOTIFY_CART.action) {
                                    cartUseCase.handlePolling(polling)
                                } else {
                                    onAction(Action(null, polling.action, polling.parameters))
                                }
                            }
                            count++
                        }
                    }
                }
            }
        }
    }

    fun cancelAllPollings() = synchronized(pollings) {
        pollings.forEach { it.cancel() }
        pollings.clear()
    }

    fun cancelAllPollingsForeground() = synchronized(foregroundPollings) {
        foregroundPollings.forEach { it.cancel() }
        foregroundPollings.clear()
    }

    private suspend fun repeat(polling: Polling, block: suspend () -> Unit) {
        val interval = (polling.intervalInSeconds ?: DEFAULT_INTERVAL_IN_SECONDS) * 1000
        var count = 0
        while (polling.times == null || count < polling.times) {
            delay(interval)
            runCatching { block() }
            count++
        }
    }
}
