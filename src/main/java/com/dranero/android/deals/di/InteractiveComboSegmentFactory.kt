/*
 * Creates an InteractiveComboSegment. The tracker resolves through getOrNull and is null when
 * unbound, while the other three dependencies must exist.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.interactivecombodetails.InteractiveComboSegment
import org.koin.core.definition.Definition

internal val InteractiveComboSegmentFactory: Definition<InteractiveComboSegment> = {
    InteractiveComboSegment(
        segmentTracker = getOrNull(),
        volumeInfo = get(),
        segmentUtils = get(),
        accountUseCase = get()
    )
}
