package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// The declarations that RecommenderDI's modules are built of.

/** The recommender's view models and the factory of its classic views' view models. */
internal fun Module.viewModelDeclaration() {
    single(definition = RecommenderViewModelFactoryProvider)
    viewModel(definition = ForgottenItemsViewModelDefinition)
    viewModel(definition = FeaturedOffersViewModelDefinition)
    viewModel(definition = QuickOrderViewModelV2Definition)
    viewModel(definition = RecommendationOOSReplacementViewModelDefinition)
    viewModel(definition = SortAndFilterRecommendationViewModelDefinition)
    viewModel {
        CSUSViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}

/** The use cases, as RecommenderUsecaseModule binds them. */
internal fun Module.usecaseDeclaration() {
    RecommenderUsecaseModule(this)
}

/** The request tracking manager and the Segment events, as TrackingModule binds them. */
internal fun Module.trackingDeclaration() {
    TrackingModule(this)
}
