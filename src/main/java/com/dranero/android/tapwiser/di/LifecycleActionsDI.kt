package com.dranero.android.tapwiser.di

import androidx.activity.OnBackPressedDispatcher
import org.koin.dsl.module
import unnamed.LifecycleActions
import unnamed.LifecycleActionsImpl
import unnamed.activity

object LifecycleActionsDI {
    internal val lifecycleActionsModule = module {
        // factory rather than single, so each request gets a new instance built from the current
        // activity().
        factory<LifecycleActions> {
            LifecycleActionsImpl(activity())
        }

        single { OnBackPressedDispatcher() }
    }
}
