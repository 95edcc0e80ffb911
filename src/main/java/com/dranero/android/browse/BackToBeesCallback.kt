/*
 * Callback that does nothing when invoked, for callers that need a no-argument function.
 */
package com.dranero.android.browse

internal object BackToBeesCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
