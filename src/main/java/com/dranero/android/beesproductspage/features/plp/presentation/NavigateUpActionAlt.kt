/*
 * Invoking it delegates upward navigation to the given ProductListener.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import unnamed.ProductListener

private class NavigateUpActionAlt(private val listener: ProductListener): () -> Unit {
    override fun invoke() {
        listener.onNavigateUp()
    }
}
