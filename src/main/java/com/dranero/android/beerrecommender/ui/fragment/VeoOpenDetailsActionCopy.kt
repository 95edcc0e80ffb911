/*
 * Same forwarding as VeoOpenDetailsAction: passes each ASItemModel straight to the fragment's
 * clickAndOpenDetailsPage.
 */
package com.dranero.android.beerrecommender.ui.fragment

import com.dranero.android.beerrecommender.data.model.ASItemModel

internal class VeoOpenDetailsActionCopy(private val receiver: ViewEntireOrderFragment) : (ASItemModel) -> Unit {
    override fun invoke(item: ASItemModel) {
        receiver.clickAndOpenDetailsPage(item)
    }
}
