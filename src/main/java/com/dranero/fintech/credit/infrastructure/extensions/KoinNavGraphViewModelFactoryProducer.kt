/*
 * Chooses the owner's default ViewModel factory when the owner provides one, and otherwise falls
 * back to the fragment's own default factory. Reading ownerDelegate on each call forces the lazy
 * owner to resolve before any factory is chosen.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class KoinNavGraphViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
