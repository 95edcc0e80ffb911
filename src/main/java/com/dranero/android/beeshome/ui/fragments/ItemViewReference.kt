package com.dranero.android.beeshome.ui.fragments

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Name and signature string must match PartnerStoreFragment.onItemViewed(Store, Int, Int);
 * receiver must be that fragment.
 */
internal class ItemViewReference(receiver: Any) : FunctionReferenceImpl(3, receiver, PartnerStoreFragment::class.java, "onItemViewed", "onItemViewed(Lcom/dranero/android/beesdatasource/datasource/multicontractaccount/model/Store;II)V", 0), Function3<Store, Int, Int, Unit> {
    override fun invoke(p1: Store, p2: Int, p3: Int) = (receiver as PartnerStoreFragment).onItemViewed(p1, p2, p3)
}
