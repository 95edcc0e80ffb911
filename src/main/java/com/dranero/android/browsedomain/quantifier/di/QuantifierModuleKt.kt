/*
 * Declares Koin factories for two quantifier use cases, so every injection builds a new instance.
 */
package com.dranero.android.browsedomain.quantifier.di

import org.koin.dsl.module
import unnamed.GetQuantifierStateUseCase
import unnamed.InputStateUseCase
import unnamed.PalletRepository
import unnamed.PalletUnitConverter

val quantifierModule = module {
    // The converter comes from quantityModule and the repository from palletModule, so both
    // modules must be loaded in the same Koin context or this factory fails when resolved.
    factory<InputStateUseCase> {
        InputStateUseCase(
            unitConverter = get<PalletUnitConverter>(),
            palletRepository = get<PalletRepository>()
        )
    }
    
    factory<GetQuantifierStateUseCase> {
        GetQuantifierStateUseCase()
    }
}
