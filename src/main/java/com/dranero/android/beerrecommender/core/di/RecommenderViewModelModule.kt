/*
 * Registers the recommender feature's ViewModels with Koin so screens can obtain them by type. The
 * factory is one shared instance, while each viewModel block builds a new ViewModel per
 * ViewModelStoreOwner. Each get() resolves a constructor argument from the Koin graph at the
 * moment the ViewModel is created, so a missing binding fails when that ViewModel is requested,
 * not when the module loads.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.features.featuredoffers.FeaturedOffersViewModel
import com.dranero.android.beerrecommender.features.forgottenitems.ForgottenItemsViewModel
import com.dranero.android.beerrecommender.features.quickorder.QuickOrderViewModelV2
import com.dranero.android.beerrecommender.features.segmentedquickorder.SegmentedQuickOrderViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.beerrecommender.ui.viewmodel.SortAndFilterRecommendationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for BeerRecommender ViewModels
 */
internal val recommenderViewModelModule = module {
    
    // ViewModel Factory
    single { RecommenderViewModelFactory() }
    
    // Recommendation ViewModels
    viewModel {
        // Constructors called with no arguments resolve nothing from the graph. viewModel
        // gives each ViewModelStoreOwner its own instance.
        RecommendationOOSReplacementViewModel()
    }
    
    viewModel {
        // These ten positional get() calls take their types from the constructor parameters, so
        // every parameter type must have a binding somewhere in the graph.
        SortAndFilterRecommendationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    
    viewModel {
        ForgottenItemsViewModel()
    }
    
    viewModel {
        FeaturedOffersViewModel()
    }
    
    viewModel {
        QuickOrderViewModelV2()
    }
    
    viewModel {
        // Eleven positional get() calls follow the same rule as above.
        SegmentedQuickOrderViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // CSUS ViewModel
    viewModel {
        // Named arguments tie each get() to its parameter by name, so reordering the constructor's
        // parameters does not break this call.
        CSUSViewModel(
            cartRepository = get(),
            fetchRecommendationUseCase = get(),
            productCellControlUseCase = get(),
            actionsRecommenderListener = get(),
            csusOpenedPrefs = get(),
            analyticsHandler = get(),
            cartAlgoSellingService = get(),
            multiContractRepository = get(),
            storeRepository = get(),
            recommenderRepository = get(),
            getRecommenderCellPropsUseCase = get()
        )
    }
}
