/*
 * Builds a MessageListMapper for Koin around a CheckoutMessageMapper looked up from the calling
 * scope.
 */
package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.MessageListMapper
import unnamed.CheckoutMessageMapper

/**
 * Requires a CheckoutMessageMapper definition, such as the one CheckoutMessageMapperDefinition supplies.
 */
object CartDIMappingModule24 : Function2<Scope, ParametersHolder, MessageListMapper> {
    /**
     * The lookup runs on each invoke, so whether instances are shared depends on how
     * CheckoutMessageMapper is registered.
     */
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = MessageListMapper(
        factory.get<CheckoutMessageMapper>()
    )
}
