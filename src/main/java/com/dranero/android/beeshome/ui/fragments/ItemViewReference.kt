package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store

/**
 * Name and signature string must match PartnerStoreFragment.onItemViewed(Store, Int, Int);
 * receiver must be that fragment.
 */
internal class ItemViewReference(private val receiver: Any) : (Store, Int, Int) -> Unit {
    override fun invoke(p1: Store, p2: Int, p3: Int) = (receiver as PartnerStoreFragment).onItemViewed(p1, p2, p3)
}
