/*
 * Registers the three segment types as factories in a Koin module, so each injection site gets its
 * own segment instance.
 */
package com.dranero.android.deals.di

import com.dranero.android.deals.features.details.deals.DealSegment
import com.dranero.android.deals.features.details.interactivecombodetails.InteractiveComboSegment
import com.dranero.android.deals.features.details.mixmatch.MixMatchSegment
import org.koin.core.module.Module

/**
 * Registration needs no tracker binding, because all three definitions resolve the tracker with
 * getOrNull.
 */
internal val SegmentModuleBlock: Module.() -> Unit = {
    factory<InteractiveComboSegment>(definition = InteractiveComboSegmentFactory)
    factory<DealSegment>(definition = DealSegmentFactory)
    factory<MixMatchSegment>(definition = MixMatchSegmentFactory)
}
