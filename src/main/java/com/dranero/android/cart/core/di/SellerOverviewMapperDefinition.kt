/*
 * Koin definition function that ignores its scope and parameters and constructs a new mapper on
 * each invoke. Whether one instance is shared depends on how the definition is registered.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.SellerOverviewMapper

/**
 * Builds SellerOverviewMapper without resolving anything from the scope.
 */
object SellerOverviewMapperDefinition : Function2<Scope, ParametersHolder, SellerOverviewMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = SellerOverviewMapper(
    )
}
