package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutRequestMapper
import unnamed.nz2

/**
 * Returns a new CheckoutRequestMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory6 :
  Function2<Scope, nz2, CheckoutRequestMapper> {
  override fun invoke(p1: Scope, p2: nz2): CheckoutRequestMapper {
    return CheckoutRequestMapper()
  }
}
