/*
 * Binds the tray handler as a factory, so each request gets a new handler.
 */
package com.dranero.android.deals.di

import org.koin.core.module.Module
import unnamed.CrossDiscountDetailsContract

internal val ModuleHandlersBlock: Module.() -> Unit = {
    factory<CrossDiscountDetailsContract>(definition = CrossDiscountDetailsTrayFactory)
}
