package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import unnamed.TypedKeyStore
import unnamed.ViewModelStoreProvider

class KoinNavGraphViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> TypedKeyStore)?,
    private val ownerDelegate: Lazy<ViewModelStoreProvider>
) : () -> TypedKeyStore {
    /**
     * Order of precedence: the explicit extrasProducer, then the owner's default creation extras,
     * then the empty store.
     */
    override fun invoke(): TypedKeyStore = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: TypedKeyStore.EmptyKeyStore.EMPTY
}
