/*
 * Creates an OutOfStockChecker with no dependencies, ignoring both the scope and the parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.OutOfStockChecker

internal val OutOfStockCheckerFactory: (Scope, ParametersHolder) -> OutOfStockChecker = { _, _ ->
    OutOfStockChecker()
}
