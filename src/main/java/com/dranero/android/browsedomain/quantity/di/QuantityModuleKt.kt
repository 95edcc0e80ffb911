/*
 * Wires the pallet quantity chain in Koin. The reader and calculator wrap the PalletRepository,
 * the converter combines them, and the formatter, holder and validator build on the converter.
 * Every entry here is a factory, so each get builds a fresh object graph down to the repository,
 * which stays the single shared instance.
 */
package com.dranero.android.browsedomain.quantity.di

import org.koin.dsl.module
import unnamed.DefaultQuantityLimits
import unnamed.OneProvider
import unnamed.PalletConverterHolder
import unnamed.PalletQuantityCalculator
import unnamed.PalletQuantityReader
import unnamed.PalletRepository
import unnamed.PalletUnitConverter
import unnamed.PalletUnitFormatter
import unnamed.QuantityClamper
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityResolver
import unnamed.ValidateQuantityUseCase

val quantityModule = module {
    factory<PalletQuantityReader> {
        PalletQuantityReader(
            palletRepository = get<PalletRepository>()
        )
    }
    
    factory<PalletQuantityCalculator> {
        PalletQuantityCalculator(
            palletRepository = get<PalletRepository>()
        )
    }
    
    // Each resolution here also creates a new reader and calculator, since neither is scoped.
    factory<PalletUnitConverter> {
        PalletUnitConverter(
            quantityCalculator = get<PalletQuantityCalculator>(),
            quantityReader = get<PalletQuantityReader>()
        )
    }
    
    factory<PalletUnitFormatter> {
        PalletUnitFormatter(
            unitConverter = get<PalletUnitConverter>()
        )
    }
    
    factory<PalletConverterHolder> {
        PalletConverterHolder(
            palletUnitConverter = get<PalletUnitConverter>()
        )
    }
    
    // Both step classes receive the same OneProvider type under different parameter names.
    factory<StepQuantityAdjuster> {
        StepQuantityAdjuster(
            getStepQuantityUseCase = get<OneProvider>()
        )
    }
    
    factory<StepQuantityResolver> {
        StepQuantityResolver(
            getStep = get<OneProvider>()
        )
    }
    
    factory<DefaultQuantityLimits> {
        DefaultQuantityLimits()
    }
    
    // QuantityClamper has no definition in this module, so another loaded module must supply it or
    // Koin throws when this factory runs.
    factory<ValidateQuantityUseCase> {
        ValidateQuantityUseCase(
            unitConverter = get<PalletUnitConverter>(),
            quantityClamper = get<QuantityClamper>()
        )
    }
}
