package com.dranero.android.cart.ui.hexadsm.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Default owner used when resolving the forgotten items view model of a fragment
class ForgottenStoreHolderProvider(
    private val thisViewModel: Fragment
) : Function0<ViewModelOwner> {
    /**
     * The fragment acts as both store and saved state owner, which scopes the view model to this
     * fragment.
     */
    override fun invoke() = ViewModelOwner.from(thisViewModel, thisViewModel)
}
