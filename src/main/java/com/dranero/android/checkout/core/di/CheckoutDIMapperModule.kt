/*
 * Registers the checkout mappers and a pay-with-points use case as Koin factories, so every lookup
 * builds a fresh instance. Each get() is resolved by type from the same container when the factory
 * runs, so OrderInfoMapper needs eight bound dependencies and PricingMapper and PromoMapper four
 * each. The lambda is a Module extension, applied inside a Koin module builder.
 */
package com.dranero.android.checkout.core.di

import unnamed.AddressMapper
import unnamed.CheckoutRequestMapper
import unnamed.CheckoutResponseSameStoreMapper
import unnamed.DeliveryWindowMapper
import unnamed.DeliveryWindowResponseMapper
import unnamed.FreeGoodItemMapper
import unnamed.FreeGoodMapper
import unnamed.ItemMapper
import unnamed.OrderInfoMapper
import unnamed.PaymentMapper
import unnamed.PayWithPointsUseCase
import unnamed.PriceMapper
import unnamed.PricingMapper
import unnamed.ProductMapper
import unnamed.PromoMapper
import unnamed.ShippingMapper
import unnamed.SummaryMapper
import org.koin.core.module.Module

/**
 * Definition order here doesn't matter, because get() resolves only when the instance is created.
 */
internal val CheckoutDIMapperModule: Module.() -> Unit = {
    factory { OrderInfoMapper(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { PriceMapper() }
    factory { ItemMapper(get()) }
    factory { DeliveryWindowMapper() }
    factory { DeliveryWindowResponseMapper() }
    factory { CheckoutRequestMapper() }
    factory { CheckoutResponseSameStoreMapper() }
    factory { PayWithPointsUseCase() }
    factory { FreeGoodMapper(freeGoodItemMapper = get()) }
    factory { FreeGoodItemMapper() }
    factory { ProductMapper(get()) }
    factory { ShippingMapper() }
    factory { AddressMapper() }
    factory { PricingMapper(get(), get(), get(), get()) }
    factory { PaymentMapper() }
    factory { SummaryMapper(get()) }
    factory { PromoMapper(get(), get(), get(), get()) }
}
