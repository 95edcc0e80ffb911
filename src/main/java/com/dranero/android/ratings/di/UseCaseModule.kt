/*
 * Koin binding that supplies a new RatingUseCaseImpl for each RatingUseCase injection.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.usecases.RatingUseCaseImpl
import org.koin.dsl.module
import unnamed.RatingUseCase

val useCaseModule = module {
    // Use Cases
    factory<RatingUseCase> {
        // The single argument is resolved by its parameter type.
        RatingUseCaseImpl(get())
    }
}
