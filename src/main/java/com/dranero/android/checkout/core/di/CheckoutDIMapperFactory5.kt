package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.DeliveryDateMapper
import unnamed.nz2

/**
 * Returns a new DeliveryDateMapper on every call; neither the scope nor the second argument is
 * read.
 */
internal object CheckoutDIMapperFactory5: Function2<Scope, nz2, DeliveryDateMapper> {
  override fun invoke(p1: Scope, p2: nz2): DeliveryDateMapper = DeliveryDateMapper()
}
