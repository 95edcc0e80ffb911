/*
 * Koin definition that creates a new CheckoutRequestMapper each time it is invoked, using neither
 * the scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.CheckoutRequestMapper
import org.koin.core.parameter.ParametersHolder

internal object CheckoutRequestMapperFactory :
  Function2<Scope, ParametersHolder, CheckoutRequestMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CheckoutRequestMapper {
    return CheckoutRequestMapper()
  }
}
