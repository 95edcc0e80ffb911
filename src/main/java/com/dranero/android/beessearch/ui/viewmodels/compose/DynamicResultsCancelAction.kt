/*
 * Cancels the view model's dynamic results job when one is set.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

class DynamicResultsCancelAction constructor(private val model: SearchComposeViewModel) :
    () -> Unit {
    override fun invoke() {
        model.dynamicResultsJob?.cancel()
    }
}
