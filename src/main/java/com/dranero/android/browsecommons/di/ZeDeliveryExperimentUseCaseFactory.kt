package com.dranero.android.browsecommons.di

import com.dranero.android.browsecommons.usecases.experiment.ZeDeliveryExperimentUseCase
import org.koin.core.scope.Scope
import unnamed.InstanceContext

/**
 * Both the experiment repository and browse flags must be bound, or construction fails at
 * resolution.
 */
internal val ZeDeliveryExperimentUseCaseFactory: (Scope, InstanceContext) -> ZeDeliveryExperimentUseCase = { scope,
    _,
    ->
    ZeDeliveryExperimentUseCase(
        zeDeliveryExperimentRepository = scope.get(),
        browseFlags = scope.get()
    )
}
