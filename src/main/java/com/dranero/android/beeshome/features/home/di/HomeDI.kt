/*
 * Declares the Koin module that wires the home feature: four view models (the hexa DSM home, the
 * classic home, the partner store and the new-products carousel) plus factories for the use cases
 * and repository they take. Each constructor argument comes from get(), which Koin resolves by the
 * parameter's type from whatever modules are loaded when the instance is created, not when the
 * module is declared. So the order of definitions here does not matter, but any type with no
 * definition in the graph makes creation fail at runtime. Typed factories such as
 * factory<SearchRepository> register an implementation under its interface, so callers asking for
 * the interface receive it.
 */
package com.dranero.android.beeshome.features.home.di

import com.dranero.android.beeshome.features.home.usecase.NewProductsEnabledUseCase
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import com.dranero.android.beeshome.usecases.GetAccountIdForQuickOderUseCaseImpl
import com.dranero.android.browsedata.search.repository.SearchRepositoryImpl
import unnamed.GetAccountIdForQuickOrderUseCase
import unnamed.NewProductsUseCase
import unnamed.SearchRepository
import unnamed.StepQuantityDecrementer
import unnamed.UnifiedAccountInfoProvider
import unnamed.GetUnifiedAccountInfoUseCase as UnifiedAccountInfoUseCase
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import com.dranero.android.beeshome.ui.viewmodels.PartnerStoreViewModel
import com.dranero.android.beeshome.usecases.GetCategoriesFromBffUseCaseImpl
import com.dranero.android.beeshome.usecases.PartnerStoreRemoteConfigUseCase
import unnamed.MultiContractCategoriesFetcher
import unnamed.MultiContractUseCaseFromBff

object HomeDI {

  /**
   * Built once when HomeDI is first touched; it has no effect until Koin loads it.
   */
  val homeModule = module {
    // viewModel definitions are tied to the Android ViewModel lifecycle, so a screen keeps the
    // same instance across configuration changes instead of getting a new one on each lookup.
    viewModel {
      DsmHomeViewModel(
        homeActions = this.get(),
        browseFlags = this.get(),
        optimizelyFeatureFlag = this.get(),
        userRepository = this.get(),
        sdkAnalytics = this.get(),
        accountUseCase = this.get(),
        getHomeSectionsUseCase = this.get(),
        newProductsEnabledUseCase = this.get(),
        getUnifiedAccountInfoUseCase = this.get(),
        getAccountIdForQuickOrderUseCase = this.get(),
        accountRelationshipsUseCase = this.get(),
        storeRepository = this.get(),
      )
    }

    // The classic home's view model (the browse start while the hexa DSM flag is off).
    viewModel {
      // PartnerStoreRemoteConfigUseCase and MultiContractCategoriesFetcher are built inline rather
      // than resolved, so only this view model holds them; the fetcher's three arguments are still
      // resolved from the graph.
      HomeViewModel(
        categoriesAndBannersUseCase = this.get(),
        accountUseCase = this.get(),
        accountIdForQuickOrderUseCase = this.get(),
        analyticsDI = this.get(),
        partnerStoreRemoteConfigUseCase = PartnerStoreRemoteConfigUseCase(this.get()),
        categoriesUseCase = this.get(),
        multiContractUseCase = this.get(),
        currentAccountUseCase = this.get(),
        bannersUseCase = this.get(),
        homeStyleUseCase = this.get(),
        browseFlags = this.get(),
        storeRepository = this.get(),
        chooserIntentUseCase = this.get(),
        accountRelationshipsUseCase = this.get(),
        categoryRequest = MultiContractCategoriesFetcher(this.get(), this.get(), this.get()),
      )
    }
    viewModel {
      // Its dependencies are resolved separately from the home view models, so they share objects
      // only where the graph hands out a single instance.
      PartnerStoreViewModel(
        partnerStoreUseCase = this.get(),
        partnerStoreTrack = this.get(),
        multiContractUseCase = this.get(),
        currentAccountUseCase = this.get(),
        browseFlags = this.get(),
        homeStyleUseCase = this.get(),
        userRepository = this.get(),
      )
    }
    // Typed as the interface, so a request for MultiContractUseCaseFromBff gets a new
    // GetCategoriesFromBffUseCaseImpl on every resolution.
    factory<MultiContractUseCaseFromBff> { GetCategoriesFromBffUseCaseImpl(this.get(), this.get()) }

    viewModel {
      // All fifteen collaborators come from the graph. The carousel can be created only where
      // every one of them, including those defined outside this module, is loaded.
      NewProductsCarouselViewModel(
        newProductsUseCase = this.get(),
        cartFlow = this.get(),
        insertOrUpdateCartUseCase = this.get(),
        removeFromCartUseCase = this.get(),
        accountUseCase = this.get(),
        increaseQuantityUseCase = this.get(),
        decreaseQuantityUseCase = this.get(),
        validateQuantityUseCase = this.get(),
        getStockInfoUseCase = this.get(),
        productMapper = this.get(),
        partnerStoreUseCase = this.get(),
        palletsRepository = this.get(),
        browseListener = this.get(),
        browseFlags = this.get(),
        segmentExecutor = this.get(),
      )
    }

    // Registered as the provider and also bound to the use case interface
    factory {
      // Because bind adds a second type to the same factory, asking for either type builds a fresh
      // UnifiedAccountInfoProvider each time.
      UnifiedAccountInfoProvider(this.get())
    } bind UnifiedAccountInfoUseCase::class

    // The new-products flag and the quick order's account id that the home view model takes.
    factory { NewProductsEnabledUseCase(this.get()) }
    // Registered under the interface, so consumers never see the implementation class by name.
    factory<GetAccountIdForQuickOrderUseCase> { GetAccountIdForQuickOderUseCaseImpl(this.get(), this.get(), this.get()) }
    // The new-products carousel's search (the catalogue search in the new-products category) and
    // its quantity steps.
    factory<SearchRepository> { SearchRepositoryImpl(this.get(), this.get()) }
    // Plain factories create a new instance per injection, so no state carries over between view
    // models.
    factory { NewProductsUseCase(this.get()) }
    factory { StepQuantityDecrementer(this.get()) }
  }
}
