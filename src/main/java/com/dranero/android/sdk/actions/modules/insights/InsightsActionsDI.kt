/*
 * Registers a Koin module that gives each BackNavigator request a new BaseAppNavigatorImpl and
 * shares one InsightsHandler instance, both built from injected dependencies.
 */
package com.dranero.android.sdk.actions.modules.insights

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.BackNavigator
import unnamed.BaseAppNavigatorImpl
import unnamed.InsightsHandler

object InsightsActionsDI {
    private val insightsModule = module(
        override = false,
        createdAtStart = false
    ) {

        factory<BackNavigator> {
            BaseAppNavigatorImpl(get())
        }

        single<InsightsHandler> {
            InsightsHandler(get(), get())
        }
    }

    val module: Module
        get() = insightsModule
}
