package com.dranero.fintech.credit.infrastructure.extensions

import androidx.navigation.NavBackStackEntry
import unnamed.ViewModelStoreProvider

class KoinNavGraphViewModelOwnerFromBackStack(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStoreProvider {
    /**
     * The first call forces the lazy entry, and that entry is returned as the store owner.
     */
    override fun invoke(): ViewModelStoreProvider = backStackEntryDelegate.value
}
