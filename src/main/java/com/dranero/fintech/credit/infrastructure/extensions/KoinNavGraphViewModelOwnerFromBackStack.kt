/*
 * Exposes the lazily resolved back stack entry as the ViewModelStoreOwner. The first call triggers
 * the lookup, and later calls reuse that same entry.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStoreOwner

class KoinNavGraphViewModelOwnerFromBackStack(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = backStackEntryDelegate.value
}
