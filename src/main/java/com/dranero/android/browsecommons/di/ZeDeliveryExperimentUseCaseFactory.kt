/*
 * Creates a ZeDeliveryExperimentUseCase by resolving its experiment repository and browseFlags
 * from the Koin scope by type; the injection parameters are ignored, so callers cannot supply
 * either one.
 */
package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal val ZeDeliveryExperimentUseCaseFactory: (Scope, ParametersHolder) -> ZeDeliveryExperimentUseCase = { scope,
    _,
    ->
    ZeDeliveryExperimentUseCase(
        zeDeliveryExperimentRepository = scope.get(),
        browseFlags = scope.get()
    )
}
