/*
 * Creates a PartnerStoreUseCase whose userRepository is resolved from the Koin scope each time it
 * is requested.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val PartnerStoreUseCaseFactory: (Scope, ParametersHolder) -> PartnerStoreUseCase = { scope,
    _,
    ->
    PartnerStoreUseCase(userRepository = scope.get())
}
