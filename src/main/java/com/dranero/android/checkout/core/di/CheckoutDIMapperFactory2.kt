package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.SummaryLineMapper
import unnamed.nz2

/**
 * Returns a new SummaryLineMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory2: Function2<Scope, nz2, SummaryLineMapper> {
    override fun invoke(p1: Scope, p2: nz2): SummaryLineMapper = SummaryLineMapper()
}
