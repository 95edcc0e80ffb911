package com.dranero.android.tapwiser.di

import androidx.activity.OnBackPressedDispatcher
import org.koin.dsl.module
import unnamed.LifecycleActions
import unnamed.LifecycleActionsImpl

object LifecycleActionsDI {
    internal val lifecycleActionsModule = module {
        // factory rather than single; every instance works on the one shared dispatcher.
        factory<LifecycleActions> {
            LifecycleActionsImpl(get())
        }

        single { OnBackPressedDispatcher() }
    }
}
