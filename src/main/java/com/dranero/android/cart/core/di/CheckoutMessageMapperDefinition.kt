package com.dranero.android.cart.core.di

import kotlin.jvm.functions.Function2

import org.koin.core.scope.Scope

import org.koin.core.parameter.ParametersHolder
import unnamed.MessageMapper3

/**
 * Leaf of the message chain: MessageListMapper resolves this to build itself.
 */
object CheckoutMessageMapperDefinition : Function2<Scope, ParametersHolder, MessageMapper3> {
    override fun invoke(
        factory: Scope,
        context: ParametersHolder
    ) = MessageMapper3(
    )
}
