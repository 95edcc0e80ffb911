/*
 * Binds FullStoryActions to a new FullStoryActionsImpl on every request.
 */
package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import unnamed.FullStoryActions
import unnamed.FullStoryActionsImpl

object FullStoryActionsDI {
    val module = module {
        factory<FullStoryActions> {
            FullStoryActionsImpl(
                getOrNull()
            )
        }
    }
}
