/*
 * Forwards a store click, with position and size, to the partner-store fragment's onItemClicked.
 */
package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store

internal class ItemClickReference(private val receiver: Any) : (Store, Int, Int) -> Unit {
    /**
     * The receiver must be a PartnerStoreFragment, or the cast throws ClassCastException.
     */
    override fun invoke(store: Store, position: Int, size: Int) = (receiver as PartnerStoreFragment).onItemClicked(store, position, size)
}
