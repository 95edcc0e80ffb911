package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.AdvancedDatesUseCase2
import org.koin.core.parameter.ParametersHolder

/**
 * Has no dependencies, so each call just runs the no-argument constructor.
 */
internal val AdvancedDatesUseCase2Factory: (Scope, ParametersHolder) -> AdvancedDatesUseCase2 = { _, _ ->
    AdvancedDatesUseCase2()
}
