/*
 * Binds ExperienceUseCase in Koin to a new ExperienceUseCaseImpl on each request; the
 * implementation takes no dependencies and holds no state.
 */
package com.dranero.android.beesdatasource.datasource.experience.di

import com.dranero.android.beesdatasource.datasource.experience.usecase.ExperienceUseCase
import com.dranero.android.beesdatasource.datasource.experience.usecase.ExperienceUseCaseImpl
import org.koin.dsl.module

object ExperienceDataSourceDI {
    val module = module {
        factory<ExperienceUseCase> { ExperienceUseCaseImpl() }
    }
}
