/*
 * Registers the shared cart and checkout dependencies with Koin in two modules: a private core
 * module and a public mapper module, joined into one list for loading. The core module supplies
 * one coroutine context provider, plus Android context and currency formatting helpers that are
 * built on each request. The mapper definitions pull their constructor arguments from the same
 * graph through get(). Definitions are resolved lazily, so a missing one shows up only when it is
 * first injected.
 */
package com.dranero.android.cartcheckout.commons.core

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AnalyticsDataMapper
import unnamed.CartDetailMapper
import unnamed.CartMapper
import unnamed.CheckoutAccountMapper
import unnamed.CheckoutPaymentMapper
import unnamed.ConditionMapper
import unnamed.ContextProvider
import unnamed.ContextProviderImpl
import unnamed.CurrencyFormatter
import unnamed.DealsCubeViewStateMapper
import unnamed.DealsItemMapper
import unnamed.DealsMessageFactory
import unnamed.DealsMessagesMapper
import unnamed.DealsSubtitleMapper
import unnamed.DealsTitleMapper
import unnamed.MessageMapper
import unnamed.OrderSummaryMapper
import unnamed.PaymentMethodMapper
import unnamed.PayWithPointsSummaryMapper
import unnamed.PromotionMapper
import unnamed.RedeemableItemMapper
import unnamed.RedeemablesMapper
import unnamed.RewardSummaryMapper
import unnamed.SubItemMapper
import unnamed.SummaryDialogMapper
import unnamed.SummaryItemMapper
import unnamed.SummaryUiMapper

object CartCheckoutCommonsDI {

    /**
     * Private, so callers reach these definitions only through modules.
     */
    private val coreModules = module {
        // single keeps one provider instance for the whole Koin graph, unlike the factories, which
        // build a new object on every request.
        single<CartCheckoutCoroutineContextProvider> {
            CartCheckoutCoroutineContextProvider.IDLE()
        }
        // androidContext() fails unless an Android context was supplied when Koin started.
        factory<ContextProvider> { ContextProviderImpl(androidContext()) }
        factory<CurrencyFormatter> { CurrencyFormatter(get()) }
    }

    /**
     * Each get() is resolved by its constructor parameter type when the mapper is created, not
     * when this module is built.
     */
    val mappers = module {
        factory { AnalyticsDataMapper() }
        factory { MessageMapper() }
        factory<DealsItemMapper> { DealsItemMapper() }
        // All seven arguments need definitions in the loaded modules, or the first injection of
        // this mapper throws.
        factory<DealsCubeViewStateMapper> { DealsCubeViewStateMapper(get(), get(), get(), get(), get(), get(), get()) }
        factory<DealsMessageFactory> { DealsMessageFactory() }
        factory<DealsMessagesMapper> { DealsMessagesMapper(get()) }
        factory<ConditionMapper> { ConditionMapper() }
        factory<CartDetailMapper> { CartDetailMapper(get()) }
        factory<CartMapper> { CartMapper(get()) }
        factory<CheckoutAccountMapper> { CheckoutAccountMapper() }
        factory<OrderSummaryMapper> { OrderSummaryMapper(get()) }
        factory<RewardSummaryMapper> { RewardSummaryMapper() }
        factory<PaymentMethodMapper> { PaymentMethodMapper() }
        factory<PromotionMapper> { PromotionMapper() }
        factory<CheckoutPaymentMapper> { CheckoutPaymentMapper(get(), get()) }
        factory<DealsTitleMapper> { DealsTitleMapper() }
        factory<DealsSubtitleMapper> { DealsSubtitleMapper() }
        factory<RedeemableItemMapper> { RedeemableItemMapper() }
        factory<RedeemablesMapper> { RedeemablesMapper(get()) }
        factory<SummaryUiMapper> { SummaryUiMapper(get(), get(), get()) }
        factory<SummaryDialogMapper> { SummaryDialogMapper() }
        factory<SummaryItemMapper> { SummaryItemMapper(get()) }
        factory<SubItemMapper> { SubItemMapper() }
        factory<PayWithPointsSummaryMapper> { PayWithPointsSummaryMapper() }
    }

    /**
     * Adding two modules gives a list holding both, which can be passed to Koin's module loading.
     */
    val modules = coreModules + mappers
}
