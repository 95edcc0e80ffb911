package com.dranero.android.deals.features.details.deals.freegoods

import androidx.fragment.app.Fragment
import unnamed.ViewModelStoreHolder

class FreeGoodsDetailsFragmentStoreOwner(
    private val thisViewModel: Fragment
) : () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder {
        // The same fragment is passed for both arguments.
        return ViewModelStoreHolder.create(thisViewModel, thisViewModel)
    }
}
