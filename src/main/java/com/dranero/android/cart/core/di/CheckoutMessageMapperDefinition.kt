/*
 * Koin definition for a CheckoutMessageMapper with no dependencies. CartDIMappingModule24 needs it
 * registered to build MessageListMapper.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.CheckoutMessageMapper

object CheckoutMessageMapperDefinition : Function2<Scope, ParametersHolder, CheckoutMessageMapper> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = CheckoutMessageMapper(
    )
}
