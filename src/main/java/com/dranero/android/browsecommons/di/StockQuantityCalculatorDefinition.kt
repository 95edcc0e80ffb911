/*
 * Koin definition that constructs a StockQuantityCalculator with no arguments, so it resolves
 * nothing from the scope and ignores parameters.
 */
package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.StockQuantityCalculator

object StockQuantityCalculatorDefinition : Function2<Scope, ParametersHolder, StockQuantityCalculator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StockQuantityCalculator = StockQuantityCalculator()
}
