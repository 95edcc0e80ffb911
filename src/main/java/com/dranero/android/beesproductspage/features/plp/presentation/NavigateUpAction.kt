/*
 * Callback that asks the product listener to navigate up when invoked.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import unnamed.ProductListener

private class NavigateUpAction(private val listener: ProductListener): () -> Unit {
    override fun invoke() {
        listener.onNavigateUp()
    }

}
