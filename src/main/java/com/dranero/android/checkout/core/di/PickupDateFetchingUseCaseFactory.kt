package com.dranero.android.checkout.core.di

import com.dranero.android.checkout.viewmodel.usecase.PickupDateFetchingInteractor
import org.koin.core.scope.Scope
import unnamed.AppLogger
import unnamed.PickupDateFetchingUseCase
import unnamed.PickupDateDataProvider
import org.koin.core.parameter.ParametersHolder

internal object PickupDateFetchingUseCaseFactory : Function2<Scope, ParametersHolder, PickupDateFetchingUseCase> {
  /**
   * Hides PickupDateFetchingInteractor behind PickupDateFetchingUseCase; the provider API and logger must
   * both be resolvable from the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): PickupDateFetchingUseCase {
    return PickupDateFetchingInteractor(
      scope.get<PickupDateDataProvider>(),
      scope.get<AppLogger>()
    )
  }
}
