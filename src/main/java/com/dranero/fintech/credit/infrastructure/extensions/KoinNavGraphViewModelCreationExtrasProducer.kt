/*
 * Resolves CreationExtras from the explicit producer when one is given. Otherwise it takes the
 * owner's default extras, or Empty if the owner has no default factory. The lazy owner is resolved
 * only when no producer was supplied.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner

class KoinNavGraphViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
