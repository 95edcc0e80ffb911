/*
 * Koin definition that creates a new DeliveryDateMapper on every invocation, using neither the
 * scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.DeliveryDateMapper
import org.koin.core.parameter.ParametersHolder

internal object DeliveryDateMapperFactory: Function2<Scope, ParametersHolder, DeliveryDateMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryDateMapper = DeliveryDateMapper()
}
