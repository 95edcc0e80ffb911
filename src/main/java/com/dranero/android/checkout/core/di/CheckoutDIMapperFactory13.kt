package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.SummaryItemMapper
import unnamed.nz2

/**
 * Returns a new SummaryItemMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory13 :Function2<Scope, nz2, SummaryItemMapper>{
    override fun invoke(p1: Scope, p2: nz2): SummaryItemMapper =
        SummaryItemMapper()
}
