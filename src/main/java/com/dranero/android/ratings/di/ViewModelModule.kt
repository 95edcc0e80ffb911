/*
 * Koin bindings for the two screen ViewModels, with constructor arguments resolved by type from
 * other modules.
 */
package com.dranero.android.ratings.di

import com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel
import com.dranero.android.ratings.ui.service.sent.SentServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // View Models
    viewModel { RatingServiceViewModel(get(), get(), get(), get()) }
    viewModel { SentServiceViewModel(get()) }
}
