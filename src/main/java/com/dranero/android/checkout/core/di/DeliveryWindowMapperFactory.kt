/*
 * Koin definition that creates a new DeliveryWindowMapper each time it is invoked, using neither
 * the scope nor the parameters given.
 */
package com.dranero.android.checkout.core.di

import org.koin.core.scope.Scope
import unnamed.DeliveryWindowMapper
import org.koin.core.parameter.ParametersHolder

internal object DeliveryWindowMapperFactory :
  Function2<Scope, ParametersHolder, DeliveryWindowMapper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryWindowMapper {
    return DeliveryWindowMapper()
  }
}
