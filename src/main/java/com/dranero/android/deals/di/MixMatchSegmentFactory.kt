/*
 * Creates a MixMatchSegment. Unlike the other two segment definitions it also takes a
 * TruckRepository, and its tracker stays optional through getOrNull.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.mixmatch.MixMatchSegment
import org.koin.core.definition.Definition

internal val MixMatchSegmentFactory: Definition<MixMatchSegment> = {
    MixMatchSegment(
        segmentTracker = getOrNull(),
        volumeInfo = get(),
        truckRepository = get(),
        segmentUtils = get(),
        accountUseCase = get()
    )
}
