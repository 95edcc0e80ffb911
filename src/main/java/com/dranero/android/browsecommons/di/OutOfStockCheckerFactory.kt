package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import unnamed.InstanceContext
import unnamed.OutOfStockChecker

/**
 * Nothing is pulled from the scope or the instance context.
 */
internal val OutOfStockCheckerFactory: (Scope, InstanceContext) -> OutOfStockChecker = { _, _ ->
    OutOfStockChecker()
}
