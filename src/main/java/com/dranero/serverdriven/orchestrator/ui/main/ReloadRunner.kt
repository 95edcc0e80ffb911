/*
 * Reloads screen data. With a URL it fetches through getData, and without one it falls back to the
 * view model's previousGetDataCall with the same parameters.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

class ReloadRunner(
    private val context : Context?,
    private val url : String?,
    private val viewModel: ServerDrivenUiMainViewModel,
    private val parameters: Map<String, String>,
    private val requestMethod: String?,
    private val canLoadDefaultSkeleton: Boolean
) {

    suspend fun run(){
        try {
            // With no context the reload ends silently and nothing is fetched.
            val ctx = context ?: return
            url?.let{
                viewModel.getData(
                    ctx, it, requestMethod, parameters, canLoadDefaultSkeleton
                )
            }?: run {
                viewModel.previousGetDataCall(parameters)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it still propagates; other exceptions go to handleError.
            throw e
        } catch (e: Exception) {
            viewModel.handleError(context ?: return)
        }
    }
}
