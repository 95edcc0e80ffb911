package com.dranero.android.beeshome.features.sections.di

import com.dranero.android.beeshome.features.sections.usecases.SectionsUseCase
import unnamed.Module
import org.koin.dsl.module

object SectionsDI {
    val module: Module = module {
        factory {
            // A new instance per injection; the four dependencies are resolved by type in
            // constructor order.
            SectionsUseCase(get(), get(), get(), get())
        }
    }
}
