/*
 * Builds a Koin dependency graph for the recommender and returns it joined with the modules from
 * ShopexCommonsDI. The caller's Application, coroutine dispatcher and optional DataManager are
 * registered as singletons, so other definitions can reach them through get(). Definitions use
 * single (one shared instance per Koin application), factory (a new instance on each resolution)
 * or viewModel. Koin resolves constructor arguments by type when an instance is first requested,
 * so declaration order does not matter. Every type asked for with get() must be provided by this
 * module or by the common modules by then, or resolution fails at runtime.
 */
@file:JvmName("RecommenderDIKt")

package com.dranero.android.beerrecommender.core.di

import android.app.Application
import com.dranero.android.beerrecommender.RecommenderHelper
import com.dranero.android.beerrecommender.analytics.AnalyticsHandler
import com.dranero.android.beerrecommender.core.DataManager
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.core.logs.RecommenderLoggerImpl
import com.dranero.android.beerrecommender.listeners.CardViewListener
import com.dranero.android.beerrecommender.listeners.CardViewListenerImpl
import com.dranero.android.beerrecommender.manager.RecommenderManager
import com.dranero.android.beerrecommender.manager.RecommenderManagerImpl
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.ui.components.PriceViewComponent
import com.dranero.android.beerrecommender.ui.viewmodel.CSUSViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommendationOOSReplacementViewModel
import com.dranero.android.beerrecommender.ui.viewmodel.RecommenderViewModelFactory
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCase
import com.dranero.android.beerrecommender.usecases.pdp.ClickAndOpenDetailsPageCardUseCaseV2
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.DispatcherProvider

/**
 * Module plus List<Module> yields a List<Module>, so callers receive a list to load rather than a
 * single module.
 */
fun getRecommenderKoinModuleTest(
    dataManager: DataManager? = null,
    context: Application,
    dispatcher: CoroutineDispatcher
) = module {
    // Declared with an explicit interface type so that get() calls asking for RecommenderLogger
    // resolve to this implementation.
    factory<RecommenderLogger> { RecommenderLoggerImpl(get()) }

    // Registering the passed Application lets definitions below that call get() for an application
    // or context receive this instance.
    single { context }

    single { dispatcher }

    single { RecommenderViewModelFactory(get(), get()) }

    // A DataManager passed in by the caller takes precedence over a resolved one
    single { dataManager ?: DataManager(get(), get(), get(), get()) }

    factory { RecommenderHelper(get()) }

    factory { PriceViewComponent(get()) }

    // The dispatchers come from DispatcherProvider.getDefaultStore(), not from the dispatcher
    // registered above.
    single<RecommenderManager> {
        RecommenderManagerImpl(
            algoSellingService = get(),
            userRepository = get(),
            productsCartService = get(),
            application = get(),
            logger = get(),
            dispatchers = DispatcherProvider.getDefaultStore()
        )
    }

    single {
        // Uses the captured context parameter directly instead of resolving it through get().
        SharedPreferencesUtil(context)
    }

    factory { CardClickedPrefs(get()) }

    factory { CSUSOpenedPrefs(get()) }

    factory<CardViewListener> { CardViewListenerImpl() }

    factory { AnalyticsHandler(get()) }

    single { ClickAndOpenDetailsPageCardUseCase(get()) }

    single {
        ClickAndOpenDetailsPageCardUseCaseV2(get(), get(), get())
    }

    // Koin's viewModel definitions tie each instance to the requesting ViewModel owner's
    // lifecycle, unlike the factories above.
    viewModel {
        RecommendationOOSReplacementViewModel(
            repository = get(),
            actions = get(),
            analyticsHandler = get(),
            algoSellingService = get(),
            logger = get(),
            productCellControlUseCase = get(),
            getRecommenderCellPropsUseCase = get()
        )
    }

    viewModel {
        CSUSViewModel(
            cartRepository = get(),
            fetchCSUSRecommendationUseCase = get(),
            productCellControlUseCase = get(),
            actions = get(),
            csusOpenedPrefs = get(),
            analyticsHandler = get(),
            algoSellingService = get(),
            multiContractRepository = get(),
            storeRepository = get(),
            repository = get(),
            getRecommenderCellPropsUseCase = get()
        )
    }
} + ShopexCommonsDI.getAllModules()
