package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.ViewModelStore
import unnamed.ViewModelStoreProvider

class KoinNavGraphViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreProvider>
) : () -> ViewModelStore {
    /**
     * The first call forces the lazy owner, and later calls read the same owner's store.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
