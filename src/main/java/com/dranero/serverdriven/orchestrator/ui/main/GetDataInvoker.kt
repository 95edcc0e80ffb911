/*
 * Calls the view model's getData with fixed request settings, adding per-call parameters to the
 * base ones.
 */
package com.dranero.serverdriven.orchestrator.ui.main

import android.content.Context

class GetDataInvoker(
    private val parameters: Map<String, String>,
    private val model: ServerDrivenUiMainViewModel,
    private val context: Context,
    private val url: String,
    private val requestMethod: String,
    private val canLoadDefaultSkeleton: Boolean,
) {
    suspend operator fun invoke(map: Map<String, String>){
        // On duplicate keys the per-call map wins: {page=1} + {page=2} gives page=2.
        val newParams = parameters + map
        model.getData(context, url, requestMethod, newParams, canLoadDefaultSkeleton)
    }
}
