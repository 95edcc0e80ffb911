/*
 * Defines a Koin module made only of factories, so each injection builds a new instance whose
 * constructor arguments are resolved by get().
 */
package com.dranero.android.beeshome.features.sections.di

import com.dranero.android.beeshome.features.home.viewmodel.GetHomeSectionsUseCase
import com.dranero.android.beeshome.features.sections.usecases.SectionsUseCase
import com.dranero.android.beeshome.usecases.MultiContractUseCaseImpl
import com.dranero.android.browsecommons.usecases.AccountUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.MultiContractUseCase

object SectionsDI {
    val module: Module = module {
        factory {
            // Each get() is resolved by the type of its constructor parameter: logger, data
            // source, AccountUseCase, MultiContractUseCase.
            SectionsUseCase(get(), get(), get(), get())
        }
        factory { GetHomeSectionsUseCase(get()) }
        factory { AccountUseCase(get()) }
        // Bound to the interface type so MultiContractUseCase parameters resolve to this
        // implementation.
        factory<MultiContractUseCase> { MultiContractUseCaseImpl(get(), get(), get()) }
    }
}
