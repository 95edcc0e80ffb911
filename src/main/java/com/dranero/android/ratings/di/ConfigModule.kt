/*
 * Registers Koin singletons for rating configuration, text input listening, scheduling, starting
 * the rating screen and loading ratings. LoadRatingHandler is built last in this file and pulls
 * its four dependencies from the container.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.config.LoadRatingHandler
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import unnamed.ActivityStarter
import unnamed.RatingConfig
import unnamed.RatingStorage
import unnamed.TextInputListener
import unnamed.TextInputListenerImpl
import unnamed.SchedulersFacade

val configModule = module {
    single {
        RatingConfig()
    }

    single<TextInputListener> {
        TextInputListenerImpl()
    }

    single { SchedulersFacade() }

    // The rating storage starts the rating screen for a loaded rating.
    single<ActivityStarter> {
        // androidContext() only works if the Koin application was started with an Android context.
        RatingStorage(
            context = androidContext(),
            repository = get(),
        )
    }

    single {
        // Each argument is resolved by type when this singleton is first requested, so each
        // dependency must be bound in a loaded module.
        LoadRatingHandler(
            schedulersFacade = get(),
            ratingsLog = get(),
            ratingUseCase = get(),
            activityStart = get(),
        )
    }
}
