/*
 * Registers the browse-data mappers with Koin so that callers can obtain them by type. Every
 * definition is a factory, so each lookup builds a fresh instance and no mapper state is shared
 * between consumers. Constructor arguments come from get(), which Koin resolves at injection time.
 * Those types must therefore be bound in this module or another loaded one, or lookup fails at
 * runtime.
 */
package com.dranero.android.browsedata.mappers.di

import com.dranero.android.browsedata.accountrelationship.RelationshipsMapper
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.DiscountMapperV3
import com.dranero.android.browsedata.deals.promofusionv3.promotions.mapper.FreeGoodMapperV3
import com.dranero.android.browsedata.mappers.dto.ComboMapperV2
import com.dranero.android.browsedata.mappers.dto.ComboMapperV3
import com.dranero.android.browsedata.mappers.dto.DiscountMapperV2
import com.dranero.android.browsedata.mappers.dto.FreeGoodMapperV2
import com.dranero.android.browsedata.mappers.dto.InteractiveComboMapperV2
import com.dranero.android.browsedata.mappers.dto.InteractiveComboMapperV3
import org.koin.dsl.module
import unnamed.BonusGroupMapper
import unnamed.BrowseDataMapper
import unnamed.DealItemMapper
import unnamed.DealsItemMapper
import unnamed.DealsItemV3Mapper
import unnamed.DealsPriceMapper
import unnamed.MixMatchMapper
import unnamed.PageInfoMapper
import unnamed.PromoFusionDealsMapper
import unnamed.CartPromotionAnalyticsMapper

/**
 * With override = true, these definitions replace an earlier definition of the same type instead
 * of causing a startup conflict.
 */
val mappersDataModule = module(override = true) {
    factory<DiscountMapperV2> {
        // Each positional get() is resolved from the type of the matching constructor parameter.
        DiscountMapperV2(get(), get())
    }
    factory<FreeGoodMapperV2> {
        // Named arguments keep each dependency bound to the right parameter even if the
        // constructor's parameter order changes.
        FreeGoodMapperV2(itemMapper = get(), bonusMapper = get(), priceMapper = get())
    }
    factory<DiscountMapperV3> {
        DiscountMapperV3(get(), get())
    }
    factory<FreeGoodMapperV3> {
        FreeGoodMapperV3(itemMapperV3 = get(), bonusMapper = get(), priceMapper = get())
    }
    factory<DealsItemMapper> {
        // Mappers built with no arguments depend on no other binding.
        DealsItemMapper()
    }
    // The deal items' mapper of the promotions and combos (BonusGroupMapper's and the combo mappers'); nothing else binds it.
    factory<DealItemMapper> {
        DealItemMapper()
    }
    factory<DealsPriceMapper> {
        DealsPriceMapper()
    }
    factory<DealsItemV3Mapper> {
        DealsItemV3Mapper()
    }
    factory<PromoFusionDealsMapper> {
        PromoFusionDealsMapper(get())
    }
    factory<BonusGroupMapper> {
        BonusGroupMapper(get())
    }
    factory<ComboMapperV2> {
        ComboMapperV2(get(), get())
    }
    factory<ComboMapperV3> {
        ComboMapperV3(get(), get())
    }
    factory<InteractiveComboMapperV2> {
        InteractiveComboMapperV2(get(), get())
    }
    factory<RelationshipsMapper> {
        RelationshipsMapper()
    }
    factory<InteractiveComboMapperV3> {
        InteractiveComboMapperV3(get(), get())
    }

    factory<PageInfoMapper> {
        PageInfoMapper()
    }
    factory <CartPromotionAnalyticsMapper> {
        CartPromotionAnalyticsMapper()
    }

    factory<BrowseDataMapper> {
        BrowseDataMapper()
    }

    factory<MixMatchMapper> {
        MixMatchMapper()
    }
}
