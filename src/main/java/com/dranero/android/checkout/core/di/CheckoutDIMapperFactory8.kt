package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutResponseMapper
import unnamed.nz2

/**
 * Returns a new CheckoutResponseMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory8: Function2<Scope, nz2, CheckoutResponseMapper> {
    override fun invoke(p1: Scope, p2: nz2): CheckoutResponseMapper = CheckoutResponseMapper()
}
