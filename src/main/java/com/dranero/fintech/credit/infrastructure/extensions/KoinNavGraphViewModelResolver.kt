/*
 * Builds a Koin ViewModel factory in the given scope, using the navigation graph's back stack
 * entry as its ViewModel owner.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class KoinNavGraphViewModelResolver(
    private val scope: Scope,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * The owner lambda defers reading the lazy back stack entry until the factory asks for it.
     * ViewModel::class and the three nulls fill the class and the remaining optional arguments of
     * getViewModelFactory.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            { ViewModelOwner.from(backStackEntryDelegate.value) },
            ViewModel::class, null, null, null,
            scope
        )
}
