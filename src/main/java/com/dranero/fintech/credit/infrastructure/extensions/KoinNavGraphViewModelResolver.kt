package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory

class KoinNavGraphViewModelResolver(
    private val scope: Scope,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is bound to the back stack entry's store, so ViewModels are shared across that
     * navigation graph instead of being tied to this fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        scope.pickFactory(
            ViewModelParameter(
                ViewModel::class, null, null, null,
                backStackEntryDelegate.value, null
            )
        )
}
