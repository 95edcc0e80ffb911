/*
 * Registers the deal mapper bindings as a Module extension lambda, so it runs inside a Koin module
 * declaration and adds one factory per mapper type.
 */
package com.dranero.android.deals.di

import org.koin.core.module.Module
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
import unnamed.DiscountTableMapper
import unnamed.TruckMapper

/**
 * Each factory binding builds a fresh instance on every request, so consumers never share a
 * mapper. Definitions run only when a mapper is resolved, so the listing order implies no
 * dependency order, and mappers that need one another can appear in any sequence.
 */
internal val MapperModuleBlock: Module.() -> Unit = {
    factory<PromotionAnalyticsMapper>(definition = PromotionAnalyticsMapperFactory)
    factory<TruckMapper>(definition = TruckMapperFactory)
    factory<DiscountTableMapper>(definition = DiscountTableMapperFactory)
    factory<DealDetailsMapper>(definition = DealDetailsMapperFactory)
    factory<PromotionPriceMapper>(definition = PromotionPriceMapperFactory)
    factory<CartItemMapper>(definition = CartItemMapperFactory)
    factory<ComboItemMapper>(definition = ComboItemMapperFactory)
    factory<DealsCellMapper>(definition = DealsCellMapperFactory)
    factory<DealsSharedPricesMapper>(definition = DealsSharedPricesMapperFactory)
    factory<AddQuantifierMapper>(definition = AddQuantifierMapperFactory)
    factory<ProductCellPropsMapper>(definition = ProductCellPropsMapperFactory)
    factory<PromotionMapper2>(definition = PromotionMapper2Factory)
    factory<ProductCellMapper2>(definition = ProductCellMapper2Factory)
}
