package com.dranero.fintech.credit.infrastructure.extensions

import unnamed.ViewModelStoreProvider

class KoinNavGraphViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreProvider
) : () -> ViewModelStoreProvider {
    /**
     * Calls ownerProducer again on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreProvider = ownerProducer()
}
