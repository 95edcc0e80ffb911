/*
 * Adapts the fragment's clickAndOpenDetailsPage into an (ASItemModel) -> Unit callback that
 * forwards the tapped item unchanged.
 */
package com.dranero.android.beerrecommender.ui.fragment

import com.dranero.android.beerrecommender.data.model.ASItemModel

internal class VeoOpenDetailsAction(private val receiver: ViewEntireOrderFragment) : (ASItemModel) -> Unit {
    override fun invoke(item: ASItemModel) {
        receiver.clickAndOpenDetailsPage(item)
    }
}
