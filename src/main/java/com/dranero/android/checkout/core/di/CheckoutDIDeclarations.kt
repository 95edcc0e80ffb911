package com.dranero.android.checkout.core.di

import androidx.navigation.NavController
import com.dranero.android.checkout.core.CheckoutNavigator
import com.dranero.android.checkout.data.mapper.OrderInfoMapper
import com.dranero.android.checkout.viewmodel.PickupDateViewModel
import com.dranero.android.checkout.viewmodel.PurchaseOrderDetailViewModel
import com.dranero.android.checkout.viewmodel.usecase.paymentMemory.SavePaymentMemoryUseCase
import com.dranero.android.checkout.viewmodel.usecase.subClient.SubClientUseCaseImpl
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActions
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActionsImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import unnamed.AnalyticsDataMapper
import unnamed.CheckoutAccountMapper
import unnamed.CheckoutNavigation
import unnamed.CheckoutRequestMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.DeliveryDateFeatureFlag
import unnamed.DeliveryDateMapper
import unnamed.DeliveryWindowMapper
import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesSummaryMapper
import unnamed.FeatureFlagChecker
import unnamed.FeatureFlagsMapper
import unnamed.InterestMapper
import unnamed.MessageMapper3
import unnamed.MinimumOrderMapper
import unnamed.OrderRequestMapper
import unnamed.OrderSubmittedMapper
import unnamed.OrderSummaryMapper
import unnamed.PayWithPointsSummaryMapper
import unnamed.ProductMapper
import unnamed.RewardMapper
import unnamed.SubClientItemMapper
import unnamed.SubClientUseCase
import unnamed.SummaryDialogMapper
import unnamed.SummaryItemMapper
import unnamed.SummarySubItemMapper
import unnamed.SummaryUiMapper
import unnamed.ToggleOptimizelyFeatureFlag
import unnamed.VendorMapper

/**
 * The bodies of CheckoutDI's modules: the checkout's experiments, providers, use cases, view models,
 * navigation and mappers, over the data layer's repositories that DataSourceDI binds.
 */
internal fun Module.optimizelyModuleDeclaration() {
    single<FeatureFlagChecker> { DeliveryDateFeatureFlag(get()) }
    single { ToggleOptimizelyFeatureFlag(get()) }
}

internal fun Module.providerModuleDeclaration() {
    single(definition = OrderSubmitProviderFactory)
    single(definition = DeliveryWindowsProviderFactory)
    single(definition = PricingSimulationProviderFactory)
    single(definition = ConfigurationProviderDefinition)
    single(definition = SubClientProviderDefinition)
}

internal fun Module.useCaseModuleDeclaration() {
    factory(definition = FetchOrderInfoUseCaseDefinition)
    factory(definition = AnalyticsTrackerDefinition)
    factory(definition = OrderSummaryViewDataMapperDefinition)
    factory(definition = FetchConfigurationUseCaseDefinition)
    factory(definition = OrderSubmitUseCaseDefinition)
    factory(definition = FetchDeliveryWindowUseCaseDefinition)
    factory(definition = FetchEmptiesUseCaseDefinition)
    factory { SavePaymentMemoryUseCase(paymentMemoryProvider = get(), coroutineContextProvider = get()) }
    factory<SubClientUseCase> { SubClientUseCaseImpl(get(), get(), get()) }
    factory(definition = PaymentMethodUseCaseDefinition)
    factory(definition = PayWithPointsUseCaseDefinition)
    factory(definition = TruckSelectionUseCaseDefinition)
}

internal fun Module.viewModelModuleDeclaration() {
    viewModel(definition = RouterViewModelFactory)
    viewModel(definition = CheckoutContentViewModelFactory)
    viewModel(definition = CheckoutContentHexaDsmViewModelFactory)
    viewModel { PickupDateViewModel(get(), get(), get()) }
    viewModel { (parameter: String) -> PurchaseOrderDetailViewModel(get(), get(), parameter) }
    viewModel(definition = SubClientViewModelFactory)
    viewModel(definition = DeliveryCalendarViewModelFactory)
}

internal fun Module.navigationModuleDeclaration() {
    factory<CheckoutNavigation> { (navController: NavController) -> CheckoutNavigator(navController) }
    factory<CheckoutActions> { (navController: NavController) -> CheckoutActionsImpl(navController, get()) }
}

internal fun Module.mapperModuleDeclaration() {
    factory {
        OrderInfoMapper(
            ProductMapper(AnalyticsDataMapper()), MessageMapper3(), OrderSummaryMapper(InterestMapper()), MinimumOrderMapper(),
            EmptiesMapper(EmptiesItemMapper(), EmptiesSummaryMapper()), VendorMapper(),
            SummaryUiMapper(SummaryDialogMapper(), SummaryItemMapper(SummarySubItemMapper()), PayWithPointsSummaryMapper()), RewardMapper()
        )
    }
    factory { DeliveryWindowMapper() }
    factory { DeliveryDateMapper() }
    factory { CheckoutRequestMapper() }
    factory { OrderRequestMapper(get()) }
    factory { OrderSubmittedMapper() }
    factory { CheckoutResponseSameStoreMapper(get()) }
    factory { FeatureFlagsMapper() }
    factory { CheckoutAccountMapper() }
    factory { SubClientItemMapper() }
}
