package com.dranero.android.beesproductspage.ui.category.compose

/**
 * Lambda to handle product listener callback
 */
internal class ProductListenerCallback(
    private val fragment: CategoryFragmentCompose
) : () -> Unit {
    /**
     * Resets the fragment's product listener on each call.
     */
    override fun invoke() {
        fragment.productListener.reset()
    }
}
