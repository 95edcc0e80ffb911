package com.dranero.fintech.credit.presentation.sellerselection.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

internal class SellerSelectionNavGraphViewModelFactory(
    private val scope: Scope,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry?>
) : Function0<ViewModelProvider.Factory> {
    /**
     * Reading the back-stack entry resolves it, so CreditRootViewModel lives as long
     * as that entry and is shared by every fragment scoped to it.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // Only the view model class and store are given; the other parameters keep their defaults.
        return getViewModelFactory(
            { ViewModelOwner.from(backStackEntryDelegate.value!!) },
            CreditRootViewModel::class,
            null, null, null,
            scope
        )
    }
}
