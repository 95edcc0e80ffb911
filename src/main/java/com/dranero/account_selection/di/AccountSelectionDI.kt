/*
 * Supplies one Koin module that registers GetDsmAccountSelectionToggleUseCase as a factory, so
 * every injection gets a new instance.
 */
package com.dranero.account_selection.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.GetDsmAccountSelectionToggleUseCase

/** The account-selection feature's Koin modules. */
object AccountSelectionDI {
    fun getAccountSelectionModule(): List<Module> = listOf(
        module {
            factory { GetDsmAccountSelectionToggleUseCase(get()) }
        }
    )
}
