/*
 * Forwards the clicked item id to the fragment's onShowSimilarProductsClicked handler.
 */
package com.dranero.android.beerrecommender.ui.fragment

internal class VeoShowSimilarProductsAction(private val receiver: ViewEntireOrderFragment) : (String) -> Unit {
    override fun invoke(itemId: String) {
        receiver.onShowSimilarProductsClicked(itemId)
    }
}
