/*
 * Accepts an action callback and discards it without ever running it.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

private object DealTabListContentNoOp : (() -> Unit) -> Unit {
    override fun invoke(action: () -> Unit) {
        // no op
    }
}
