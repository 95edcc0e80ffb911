package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.MessageFormatter
import unnamed.MessageMapper
import unnamed.nz2

internal object CheckoutDIMapperFactory15 :Function2<Scope, nz2, MessageMapper>{
    /**
     * MessageFormatter is constructed here, not resolved, so each MessageMapper gets its own
     * formatter.
     */
    override fun invoke(p1: Scope, p2: nz2): MessageMapper =
        MessageMapper(MessageFormatter())
}
