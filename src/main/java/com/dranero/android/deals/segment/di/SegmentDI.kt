/*
 * Registers the segment analytics classes with Koin in three modules: the tracker and promotion
 * helper, the event executors, and the mappers. Each get() resolves a constructor argument by type
 * from the loaded modules, so a missing definition fails only when that class is first requested.
 */
package com.dranero.android.deals.segment.di

import com.dranero.android.deals.segment.deals.segmentevent.oos.OutOfStockEventExecutor
import com.dranero.android.deals.segment.deals.segmentevent.oos.OutOfStockEventMapper
import com.dranero.android.deals.segment.deals.segmentevent.productevents.ProductEventExecutor
import com.dranero.android.deals.segment.deals.segmentevent.productevents.mappers.ProductEventMapper
import com.dranero.android.deals.segment.deals.segmentevent.productevents.mappers.ProductItem7Mapper
import org.koin.dsl.module
import unnamed.ActionsEventMapper
import unnamed.ActionsInteraction
import unnamed.AnalyticsEventExecutor
import unnamed.BrandFilterMapper
import unnamed.ProductTracker
import unnamed.PromotionHelper
import unnamed.PromotionPriceMapper
import unnamed.ScreenEventExecutor
import unnamed.SegmentEventMapper

val segmentModule = module {
    // single keeps one ProductTracker per container, so everything that asks for it shares one
    // instance; the other definitions use factory and build a new instance on each request.
    single {
        ProductTracker(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory { PromotionHelper(get(), get()) }
}

val segmentExecutorsModule = module {
    factory { ScreenEventExecutor(get(), get()) }
    factory {
        ActionsInteraction(
            get(),
            get()
        )
    }
    factory { ProductEventExecutor(get(), get()) }
    factory {
        OutOfStockEventExecutor(
            get(),
            get()
        )
    }
    factory { AnalyticsEventExecutor(get()) }
}

val segmentMapperModule = module {
    factory { SegmentEventMapper() }
    factory { ActionsEventMapper(get()) }
    factory {
        ProductEventMapper(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        ProductItem7Mapper(
            get(),
            get(),
            get()
        )
    }
    factory { BrandFilterMapper() }
    factory { OutOfStockEventMapper(get(), get()) }
    factory { PromotionPriceMapper() }
}

/**
 * The plus operator joins the three modules into one list, which getSegmentModules returns so
 * callers load them together.
 */
private val segmentModules = segmentModule + segmentExecutorsModule + segmentMapperModule
fun getSegmentModules() = segmentModules
