/*
 * Supplies a Koin ViewModelOwner built by passing the same fragment as both arguments of
 * ViewModelOwner.from.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FreeGoodsDetailsFragmentStoreOwner(
    private val thisViewModel: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(thisViewModel, thisViewModel)
    }
}
