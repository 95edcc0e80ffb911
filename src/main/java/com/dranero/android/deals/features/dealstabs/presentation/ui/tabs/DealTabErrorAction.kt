/*
 * Wraps a no-argument lambda in a named class whose invoke just runs it.
 */
package com.dranero.android.deals.features.dealstabs.presentation.ui.tabs

private class DealTabErrorAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
