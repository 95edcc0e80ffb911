package com.dranero.android.cart.ui.hexadsm.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Default owner used when resolving the cart view model of a fragment
class CartStoreHolderProvider(
    private val thisViewModel: Fragment
) : Function0<ViewModelOwner> {
    /**
     * The fragment acts as both view model store and saved state owner, so the view model is
     * scoped to this fragment.
     */
    override fun invoke() =
        ViewModelOwner.from(thisViewModel, thisViewModel)
}
