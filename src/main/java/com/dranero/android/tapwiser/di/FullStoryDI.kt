/*
 * Registers one shared FullStory, with all six constructor arguments resolved by type.
 */
package com.dranero.android.tapwiser.di

import com.dranero.android.tapwiser.core.integrations.fullstory.FullStory
import org.koin.dsl.module

object FullStoryDI {
    val module = module {
        single {
            FullStory(get(),get(),get(),get(),get(),get())
        }
    }
}
