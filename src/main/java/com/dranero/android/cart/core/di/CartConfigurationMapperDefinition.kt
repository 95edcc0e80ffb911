/*
 * Koin definition that builds a CartConfigurationMapper with no dependencies. Its Function2 shape
 * matches the lambda Koin accepts as a definition.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import unnamed.CartConfigurationMapper
import org.koin.core.parameter.ParametersHolder

object CartConfigurationMapperDefinition : Function2<Scope, ParametersHolder, CartConfigurationMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CartConfigurationMapper(
    )
}
