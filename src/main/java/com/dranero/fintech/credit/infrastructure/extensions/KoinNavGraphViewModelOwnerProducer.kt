/*
 * Forwards every call to the wrapped producer with no caching, so repeated calls may return
 * different owners.
 */
package com.dranero.fintech.credit.infrastructure.extensions

import androidx.lifecycle.ViewModelStoreOwner

class KoinNavGraphViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
