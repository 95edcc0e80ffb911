package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.mixmatch.MixMatchSegment
import org.koin.core.definition.Definition

/**
 * Unlike the other segments, this one also needs TruckRepository from RepositoryModuleBlock.
 */
internal val MixMatchSegmentFactory: Definition<MixMatchSegment> = {
    MixMatchSegment(
        analytics = getOrNull(),
        volumeInfo = get(),
        truckRepository = get(),
        promotionHelper = get(),
        accountUseCase = get()
    )
}
