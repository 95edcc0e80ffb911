package com.dranero.android.ratings.di

import com.dranero.android.ratings.ui.service.rating.RatingServiceViewModel
import com.dranero.android.ratings.ui.service.sent.SentServiceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * override = true lets these replace earlier definitions of the same types instead of failing.
 */
val viewModelModule = module {
    // View Models
    viewModel(override = true) { RatingServiceViewModel(get(), get(), get()) }
    viewModel(override = true) { SentServiceViewModel(get(), get(), get()) }
}
