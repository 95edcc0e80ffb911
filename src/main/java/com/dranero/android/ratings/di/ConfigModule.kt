package com.dranero.android.ratings.di

import com.dranero.android.ratings.config.LoadRatingHandler
import org.koin.dsl.module
import unnamed.RatingConfig
import unnamed.RatingStorage
import unnamed.TextInputListener
import unnamed.TextInputListenerImpl
import unnamed.contextOf

val configModule = module {
    // Declared without a type parameter, so this is bound under its own class only.
    single {
        RatingConfig()
    }

    single<TextInputListener> {
        TextInputListenerImpl()
    }

    single {
        RatingStorage(
            context = contextOf(this),
            repository = get(),
        )
    }

    // Every get() is resolved when the handler is first requested. A missing definition throws at
    // that point, not at module load.
    single {
        LoadRatingHandler(
            config = get(),
            textInputListener = get(),
            logger = get(),
            storage = get(),
        )
    }
}
