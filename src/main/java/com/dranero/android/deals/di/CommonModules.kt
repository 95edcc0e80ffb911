/*
 * Declares a Koin module that supplies PlaceholderResolver instances, with the constructor
 * argument resolved by Koin.
 */
package com.dranero.android.deals.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.PlaceholderResolver

public object CommonModules {
  public val sharedUseCasesModule: Module = module(override = true) {
    // A factory builds a new resolver on every lookup instead of sharing one.
    factory { PlaceholderResolver(get()) }
  }
}
