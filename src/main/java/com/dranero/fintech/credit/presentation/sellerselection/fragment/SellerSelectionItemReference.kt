/*
 * Turns the fragment's onItemSelected into a (CreditSellerItem) -> Unit callback that passes each
 * chosen item on unchanged.
 */
package com.dranero.fintech.credit.presentation.sellerselection.fragment

import unnamed.CreditSellerItem

internal class SellerSelectionItemReference(private val receiver: CreditSellerSelectionFragment) : (CreditSellerItem) -> Unit {
    override fun invoke(item: CreditSellerItem) {
        receiver.onItemSelected(item)
    }
}
