package com.dranero.android.beeshome.segment.di

import com.dranero.android.beeshome.segment.executor.SegmentExecutor
import com.dranero.android.beeshome.segment.models.SegmentMapper
import org.koin.core.module.Module
import org.koin.dsl.module

object SegmentDI {

    val segment: Module = module {

        // Factory scope gives each injection a new instance, with every get() resolved by type
        // from this container; with no tracker bound, the executor sends nothing.
        factory {
            SegmentExecutor(
                segmentTracker = getOrNull(),
                segmentMapper = get()
            )
        }

        factory {
            SegmentMapper(
                get(),
                get(),
                get()
            )
        }
    }
}
