package com.dranero.android.deals.features.commonsmappers.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CartAnalyticsDataUseCase
import unnamed.GetPriceToConsumerUseCase
import unnamed.PromotionMapper
import unnamed.SuggestedPricePropsMapper

/**
 * The mappers the deals' screens share and no other module binds: a deal item's suggested price
 * (with the price to consumer it rests on), a free good's table of bonus steps and the analytics
 * data a deal's item takes into the cart.
 */
fun getCommonsMappersModule(): Module = module {
    factory { GetPriceToConsumerUseCase(get()) }
    factory { SuggestedPricePropsMapper(get(), get()) }
    factory { PromotionMapper() }
    factory { CartAnalyticsDataUseCase(get()) }
}
