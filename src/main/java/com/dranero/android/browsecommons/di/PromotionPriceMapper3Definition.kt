package com.dranero.android.browsecommons.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.PromotionPriceMapper3

object PromotionPriceMapper3Definition : Function2<Scope, ParametersHolder, PromotionPriceMapper3> {
    /**
     * All three arguments come from the scope, resolved by parameter type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionPriceMapper3 = PromotionPriceMapper3(scope.get(), scope.get(), scope.get())
}
