/*
 * Supplies a callback that does nothing when invoked.
 */
package com.dranero.android.beesproductspage.usecases.category

object ProductListenerBackToBees: () -> Unit {
    override fun invoke() {
        return
    }
}
