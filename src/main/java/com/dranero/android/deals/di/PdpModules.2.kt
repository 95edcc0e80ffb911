package com.dranero.android.deals.di

import org.koin.dsl.module
import unnamed.AddQuantifierMapper
import unnamed.CartItemMapper
import unnamed.ComboItemMapper
import unnamed.DealDetailsMapper
import unnamed.DealsCellMapper
import unnamed.DealsSharedPricesMapper
import unnamed.ProductCellMapper2
import unnamed.ProductCellPropsMapper
import unnamed.PromotionAnalyticsMapper
import unnamed.PromotionMapper2
import unnamed.PromotionPriceMapper
import unnamed.PromotionPriceMapper4
import unnamed.TruckMapper

private val repositoryModule = module { }

private val useCaseModule = module { }

/**
 * Factory gives a new mapper on every request, so no state is shared between callers. Each get()
 * is resolved by type at that moment, so declaration order here does not matter.
 */
private val mapperModule = module {
    factory { PromotionAnalyticsMapper() }
    factory { TruckMapper(get(), get(), get()) }
    factory { PromotionPriceMapper4(get(), get()) }
    factory { DealDetailsMapper(get(), get(), get()) }
    factory { PromotionPriceMapper() }
    factory { CartItemMapper(get(), get(), get(), get(), get(), get(), get()) }
    factory { ComboItemMapper(get(), get()) }
    factory { DealsCellMapper(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { DealsSharedPricesMapper(get(), get(), get(), get()) }
    factory { AddQuantifierMapper(get(), get(), get()) }
    factory { ProductCellPropsMapper(get(), get(), get(), get(), get()) }
    factory { PromotionMapper2(get()) }
    factory { ProductCellMapper2(get(), get(), get(), get(), get(), get()) }
}

private val segmentModule = module { }

private val moduleHandlers = module { }

private val viewModelModule = module { }

/**
 * Koin's plus on modules builds a List<Module>. It is built once, so every call to getAllModules
 * returns the same list. Empty modules add no definitions.
 */
private val allModules = repositoryModule + viewModelModule + mapperModule + segmentModule + useCaseModule + moduleHandlers
fun getAllModules() = allModules
