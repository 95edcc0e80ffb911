package com.dranero.android.beeshome.features.home.di

import com.dranero.android.beeshome.features.home.usecase.NewProductsEnabledUseCase
import com.dranero.android.beeshome.features.home.viewmodel.DsmHomeViewModel
import com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel.NewProductsCarouselViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import com.dranero.android.beeshome.usecases.GetAccountIdForQuickOderUseCaseImpl
import unnamed.GetAccountIdForQuickOrderUseCase
import unnamed.UnifiedAccountInfoProvider
import unnamed.GetUnifiedAccountInfoUseCase as UnifiedAccountInfoUseCase

object HomeDI {

  val homeModule = module {
    // Each dependency is resolved by type through get(), so any type not declared in a loaded
    // module fails when the view model is created at runtime, not at compile time.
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

    viewModel {
      NewProductsCarouselViewModel(
        getNewProducts = this.get(),
        cartUseCase = this.get(),
        productMapper = this.get(),
        cartRepository = this.get(),
        accountUseCase = this.get(),
        stepQuantityAdjuster = this.get(),
        stepQuantityAdjusterRules = this.get(),
        validateQuantityUseCase = this.get(),
        stockShortage1UPQuantityUseCase = this.get(),
        productCellMapperUseCase = this.get(),
        partnerStoreUseCase = this.get(),
        palletRepository = this.get(),
        categoryNavigator = this.get(),
        browseFlags = this.get(),
        segmentExecutor = this.get(),
      )
    }

    // Registered as the provider and also bound to the use case interface
    factory {
      // factory builds a new instance on every lookup, so requests for the provider type and for
      // the use case interface never share one object.
      UnifiedAccountInfoProvider(this.get())
    } bind UnifiedAccountInfoUseCase::class

    // The new-products flag and the quick order's account id that the home view model takes.
    factory { NewProductsEnabledUseCase(this.get()) }
    factory<GetAccountIdForQuickOrderUseCase> { GetAccountIdForQuickOderUseCaseImpl(this.get(), this.get(), this.get()) }
  }
}
