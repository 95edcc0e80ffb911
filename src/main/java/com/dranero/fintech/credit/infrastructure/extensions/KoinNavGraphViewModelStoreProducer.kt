/*
 * Supplies the ViewModelStore of the lazily resolved owner, which resolves the owner on first use.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KoinNavGraphViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
