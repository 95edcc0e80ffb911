/*
 * Creates a DealSegment whose tracker is optional: getOrNull passes null when no tracker binding
 * exists.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.deals.DealSegment
import org.koin.core.definition.Definition

internal val DealSegmentFactory: Definition<DealSegment> = {
    DealSegment(
        segmentTracker = getOrNull(),
        volumeInfo = get(),
        segmentUtils = get(),
        accountUseCase = get()
    )
}
