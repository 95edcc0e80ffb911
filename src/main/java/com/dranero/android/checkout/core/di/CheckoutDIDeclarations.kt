/*
 * Fills Koin modules with the checkout's bindings. Some functions declare definitions directly,
 * others hand the module to a CheckoutDI module class, and the Scope helpers build single use
 * cases by calling their definition objects. A single gives one shared instance per container,
 * while a factory builds a new object on every resolution.
 */
package com.dranero.android.checkout.core.di

import androidx.navigation.NavController
import com.dranero.android.checkout.data.mapper.OrderInfoMapper
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActions
import com.dranero.android.sdk.actions.modules.checkout.CheckoutActionsImpl
import org.koin.core.module.Module
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope
import unnamed.AnalyticsDataMapper
import unnamed.CheckoutAccountMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.DeliveryDateFeatureFlag
import unnamed.EmptiesItemMapper
import unnamed.EmptiesMapper
import unnamed.EmptiesSummaryMapper
import unnamed.FeatureFlagChecker
import unnamed.FeatureFlagsMapper
import unnamed.InterestMapper
import unnamed.CheckoutMessageMapper
import unnamed.MinimumOrderMapper
import unnamed.OrderRequestMapper
import unnamed.OrderSubmittedMapper
import unnamed.OrderSummaryMapper
import unnamed.PayWithPointsSummaryMapper
import unnamed.ProductMapper
import unnamed.RewardMapper
import unnamed.SubClientItemMapper
import unnamed.SummaryDialogMapper
import unnamed.SummaryItemMapper
import unnamed.SummarySubItemMapper
import unnamed.SummaryUiMapper
import unnamed.ToggleOptimizelyFeatureFlag
import unnamed.VendorMapper

/**
 * The bodies of CheckoutDI's modules: the checkout's experiments, navigation and mappers here; its
 * providers' in ProviderModule, its use cases' in CheckoutDIUseCaseModule and its view models' in
 * CheckoutDIViewModelModule, over the data layer's repositories that DataSourceDI binds.
 */
internal fun Module.optimizelyModuleDeclaration() {
    // The delivery-date flag is bound under the FeatureFlagChecker interface, so anything asking
    // for FeatureFlagChecker gets this one shared instance, while the toggle is found only by its
    // own type.
    single<FeatureFlagChecker> { DeliveryDateFeatureFlag(get()) }
    single { ToggleOptimizelyFeatureFlag(get()) }
}

internal fun Module.useCaseModuleDeclaration() = CheckoutDIUseCaseModule(this)

/** The use cases CheckoutDIUseCaseModule binds, built by their definitions. */
internal fun Scope.fetchOrderInfoUseCase() = FetchOrderInfoUseCaseDefinition(this, emptyParametersHolder())
/**
 * Each helper calls its definition with this scope and an empty parameter holder, so the
 * definition resolves what it needs from this scope and finds no parameters.
 */
internal fun Scope.fetchAnalyticsTracker() = AnalyticsTrackerDefinition(this, emptyParametersHolder())
internal fun Scope.fetchOrderSummaryMapper() = OrderSummaryViewDataMapperDefinition(this, emptyParametersHolder())
internal fun Scope.fetchConfigurationUseCase() = FetchConfigurationUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.checkoutRepository() = OrderSubmitUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.fetchDeliveryWindowUseCase() = FetchDeliveryWindowUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.emptiesRepository() = FetchEmptiesUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.paymentMethodUseCase() = PaymentMethodUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.paymentMethodSelector() = PayWithPointsUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.truckSelectionUseCase() = TruckSelectionUseCaseDefinition(this, emptyParametersHolder())
internal fun Scope.fetchDeliveryDateListUseCase() = FetchDeliveryDateListUseCaseDefinition(this, emptyParametersHolder())

internal fun Module.viewModelModuleDeclaration() = CheckoutDIViewModelModule(this)

/** The checkout's steps (CheckoutDINavigationModule) and its ways out. */
internal fun Module.navigationModuleDeclaration() {
    CheckoutDINavigationModule(this)
    // The NavController must be passed as the first parameter, as CoreCheckoutFragment does with
    // parametersOf(findNavController()). Resolving without it fails, and each resolution builds a
    // fresh CheckoutActionsImpl.
    factory<CheckoutActions> { (navController: NavController) -> CheckoutActionsImpl(navController, get()) }
}

internal fun Module.mapperModuleDeclaration() {
    // The mapper tree is built by hand on each resolution, so none of these sub-mappers comes from
    // the container, and bindings for them elsewhere are not used here.
    factory {
        OrderInfoMapper(
            ProductMapper(AnalyticsDataMapper()), CheckoutMessageMapper(), OrderSummaryMapper(InterestMapper()), MinimumOrderMapper(),
            EmptiesMapper(EmptiesItemMapper(), EmptiesSummaryMapper()), VendorMapper(),
            SummaryUiMapper(SummaryDialogMapper(), SummaryItemMapper(SummarySubItemMapper()), PayWithPointsSummaryMapper()), RewardMapper()
        )
    }
    // Each factory object is a Function2 of Scope and ParametersHolder, which matches Koin's
    // definition type, so it can be passed as the definition itself.
    factory(definition = DeliveryWindowMapperFactory)
    factory(definition = DeliveryDateMapperFactory)
    factory(definition = CheckoutRequestMapperFactory)
    factory(definition = FreeGoodItemMapperFactory)
    factory(definition = SummaryItemMapperFactory)
    // get() resolves the constructor's single dependency by its type from the container on each
    // resolution.
    factory { OrderRequestMapper(get()) }
    factory { OrderSubmittedMapper() }
    factory { CheckoutResponseSameStoreMapper(get()) }
    factory { FeatureFlagsMapper() }
    factory { CheckoutAccountMapper() }
    factory { SubClientItemMapper() }
}
